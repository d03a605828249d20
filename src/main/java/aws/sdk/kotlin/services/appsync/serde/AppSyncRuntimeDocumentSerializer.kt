/*
 * Writes an AppSyncRuntime as a JSON object with the name and runtimeVersion keys that its
 * document deserializer reads back.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncRuntime
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAppSyncRuntimeDocument(serializer: Serializer, input: AppSyncRuntime) {
    // Descriptors are rebuilt on every call and registered in key order.
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("name"))
    val RUNTIMEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("runtimeVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(RUNTIMEVERSION_DESCRIPTOR)
    }
    // Both keys are always written, with no null checks, and name goes out as its enum string
    // value.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(NAME_DESCRIPTOR, input.name.value)
        field(RUNTIMEVERSION_DESCRIPTOR, input.runtimeVersion)
    }
}
