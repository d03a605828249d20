/*
 * Reads a ChannelNamespace from a response object, dispatching each key through one descriptor
 * table. Plain strings and epoch-second timestamps go straight to the builder. handlerConfigs and
 * each auth-mode entry are passed to their own document readers on the same deserializer, and tags
 * become a string map. The local authModes helper serves both the publish and subscribe lists,
 * which differ only in the descriptor and in the name used in the error text. After the object
 * ends, correctErrors runs before build.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AuthMode
import aws.sdk.kotlin.services.appsync.model.ChannelNamespace
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one ChannelNamespace object, with its auth modes and handler configs; unknown keys are
 * skipped.
 */
internal fun deserializeChannelNamespaceDocument(deserializer: Deserializer): ChannelNamespace {
    val builder = ChannelNamespace.Builder()
    // codeHandlers is declared and read as a plain string, not as a nested object.
    val APIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("apiId"))
    val CHANNELNAMESPACEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("channelNamespaceArn"))
    val CODEHANDLERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("codeHandlers"))
    val CREATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("created"))
    val HANDLERCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("handlerConfigs"))
    val LASTMODIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModified"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PUBLISHAUTHMODES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("publishAuthModes"))
    val SUBSCRIBEAUTHMODES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("subscribeAuthModes"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APIID_DESCRIPTOR)
        field(CHANNELNAMESPACEARN_DESCRIPTOR)
        field(CODEHANDLERS_DESCRIPTOR)
        field(CREATED_DESCRIPTOR)
        field(HANDLERCONFIGS_DESCRIPTOR)
        field(LASTMODIFIED_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PUBLISHAUTHMODES_DESCRIPTOR)
        field(SUBSCRIBEAUTHMODES_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    // Both auth-mode lists share this reader. Unlike the cachingKeys reader, it does not drop a
    // null element: a null fails the whole response with a DeserializationException whose message
    // names the list, for example 'publishAuthModes'.
    fun authModes(descriptor: SdkFieldDescriptor, name: String): List<AuthMode> =
        deserializer.deserializeList(descriptor) {
            val col0 = mutableListOf<AuthMode>()
            while (hasNextElement()) {
                // Each non-null element is passed to deserializeAuthModeDocument along with the
                // outer deserializer, so the nested object is read from the same stream.
                val el0 = if (nextHasValue()) { deserializeAuthModeDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from '$name'.") }
                col0.add(el0)
            }
            col0
        }
    // Keys may arrive in any order. Each matched key overwrites its builder property, so if a key
    // repeats, the later value is kept.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                APIID_DESCRIPTOR.index -> builder.apiId = deserializeString()
                CHANNELNAMESPACEARN_DESCRIPTOR.index -> builder.channelNamespaceArn = deserializeString()
                CODEHANDLERS_DESCRIPTOR.index -> builder.codeHandlers = deserializeString()
                // Timestamps are parsed as epoch seconds, so a value of 90 means 90 seconds after
                // the epoch.
                CREATED_DESCRIPTOR.index -> builder.created = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                HANDLERCONFIGS_DESCRIPTOR.index -> builder.handlerConfigs = deserializeHandlerConfigsDocument(deserializer)
                LASTMODIFIED_DESCRIPTOR.index -> builder.lastModified = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PUBLISHAUTHMODES_DESCRIPTOR.index -> builder.publishAuthModes = authModes(PUBLISHAUTHMODES_DESCRIPTOR, "publishAuthModes")
                SUBSCRIBEAUTHMODES_DESCRIPTOR.index -> builder.subscribeAuthModes = authModes(SUBSCRIBEAUTHMODES_DESCRIPTOR, "subscribeAuthModes")
                // tags keeps the last value for a repeated key because map0[k0] overwrites it. A
                // null value throws rather than being stored or skipped.
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            val v0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'tags'.") }
                            map0[k0] = v0
                        }
                        map0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
