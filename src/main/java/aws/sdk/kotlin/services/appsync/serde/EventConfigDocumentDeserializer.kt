/*
 * Reads an EventConfig JSON object made of a list of auth providers, three lists of auth modes and
 * a nested log config. The three auth-mode lists share the local authModes helper, and their calls
 * differ only in the descriptor and in the key name used in the error text. The provider list and
 * the log config go to their own document readers. Keys are dispatched through findNextFieldIndex
 * against OBJ_DESCRIPTOR, and unknown keys are skipped.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AuthMode
import aws.sdk.kotlin.services.appsync.model.AuthProvider
import aws.sdk.kotlin.services.appsync.model.EventConfig
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one EventConfig object: its providers, the three lists of auth modes and the log config.
 * A list missing from the JSON is filled with an empty one by correctErrors.
 */
internal fun deserializeEventConfigDocument(deserializer: Deserializer): EventConfig {
    val builder = EventConfig.Builder()
    val AUTHPROVIDERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("authProviders"))
    val CONNECTIONAUTHMODES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("connectionAuthModes"))
    val DEFAULTPUBLISHAUTHMODES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("defaultPublishAuthModes"))
    val DEFAULTSUBSCRIBEAUTHMODES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("defaultSubscribeAuthModes"))
    val LOGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("logConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHPROVIDERS_DESCRIPTOR)
        field(CONNECTIONAUTHMODES_DESCRIPTOR)
        field(DEFAULTPUBLISHAUTHMODES_DESCRIPTOR)
        field(DEFAULTSUBSCRIBEAUTHMODES_DESCRIPTOR)
        field(LOGCONFIG_DESCRIPTOR)
    }
    // authModes reads from the shared deserializer at its current position. It must therefore be
    // called only when findNextFieldIndex has just matched that list's key.
    fun authModes(descriptor: SdkFieldDescriptor, name: String): List<AuthMode> =
        deserializer.deserializeList(descriptor) {
            val col0 = mutableListOf<AuthMode>()
            while (hasNextElement()) {
                // The name argument only shapes the error text. A null element in
                // defaultPublishAuthModes, for example, throws with 'defaultPublishAuthModes' in
                // the message, and no partial list is stored.
                val el0 = if (nextHasValue()) { deserializeAuthModeDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from '$name'.") }
                col0.add(el0)
            }
            col0
        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The provider list is read inline rather than through authModes because its
                // elements are AuthProvider values with a different document reader. A null
                // element throws in the same way.
                AUTHPROVIDERS_DESCRIPTOR.index -> builder.authProviders =
                    deserializer.deserializeList(AUTHPROVIDERS_DESCRIPTOR) {
                        val col0 = mutableListOf<AuthProvider>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeAuthProviderDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'authProviders'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                CONNECTIONAUTHMODES_DESCRIPTOR.index -> builder.connectionAuthModes = authModes(CONNECTIONAUTHMODES_DESCRIPTOR, "connectionAuthModes")
                DEFAULTPUBLISHAUTHMODES_DESCRIPTOR.index -> builder.defaultPublishAuthModes = authModes(DEFAULTPUBLISHAUTHMODES_DESCRIPTOR, "defaultPublishAuthModes")
                DEFAULTSUBSCRIBEAUTHMODES_DESCRIPTOR.index -> builder.defaultSubscribeAuthModes = authModes(DEFAULTSUBSCRIBEAUTHMODES_DESCRIPTOR, "defaultSubscribeAuthModes")
                // logConfig is a nested object, so the nested reader consumes all of it from the
                // shared deserializer before the loop asks for the next key.
                LOGCONFIG_DESCRIPTOR.index -> builder.logConfig = deserializeEventLogConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
