/*
 * Writes an EventConfig to a JSON-named structured document through the serializer it is given.
 * Field descriptors are built on each call and grouped into one object descriptor. Inside
 * serializeStruct, the four auth lists are written with no null check, and each element goes to a
 * per-element document serializer. The log config is written only when it is present.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.EventConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeEventConfigDocument(serializer: Serializer, input: EventConfig) {
    // Each descriptor pairs a serial kind (List or Struct) with the JSON key the field is written
    // under.
    val AUTHPROVIDERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("authProviders"))
    val CONNECTIONAUTHMODES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("connectionAuthModes"))
    val DEFAULTPUBLISHAUTHMODES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("defaultPublishAuthModes"))
    val DEFAULTSUBSCRIBEAUTHMODES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("defaultSubscribeAuthModes"))
    val LOGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("logConfig"))
    // Registers the five fields on the struct descriptor; every field written below uses one of
    // these descriptors.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHPROVIDERS_DESCRIPTOR)
        field(CONNECTIONAUTHMODES_DESCRIPTOR)
        field(DEFAULTPUBLISHAUTHMODES_DESCRIPTOR)
        field(DEFAULTSUBSCRIBEAUTHMODES_DESCRIPTOR)
        field(LOGCONFIG_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Written every time; with an empty list, the loop makes no element calls.
        input.authProviders.let {
            listField(AUTHPROVIDERS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeAuthProviderDocument))
                }
            }
        }
        input.connectionAuthModes.let {
            listField(CONNECTIONAUTHMODES_DESCRIPTOR) {
                for (el0 in it) {
                    // Connection, publish and subscribe modes all use serializeAuthModeDocument
                    // for each element.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeAuthModeDocument))
                }
            }
        }
        input.defaultPublishAuthModes.let {
            listField(DEFAULTPUBLISHAUTHMODES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeAuthModeDocument))
                }
            }
        }
        input.defaultSubscribeAuthModes.let {
            listField(DEFAULTSUBSCRIBEAUTHMODES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeAuthModeDocument))
                }
            }
        }
        // When logConfig is null, the key is left out rather than written as null.
        input.logConfig?.also { field(LOGCONFIG_DESCRIPTOR, it, ::serializeEventLogConfigDocument) }
    }
}
