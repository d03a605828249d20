/*
 * Writes a SyncConfig as a JSON object with up to three members, each present only when non-null.
 * The two enums are written as their wire strings, and the Lambda handler config goes through its
 * own document writer. The descriptors carry the same JSON names as the reader's, so an object
 * written here reads back into the same members.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.SyncConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSyncConfigDocument(serializer: Serializer, input: SyncConfig) {
    val CONFLICTDETECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("conflictDetection"))
    val CONFLICTHANDLER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("conflictHandler"))
    val LAMBDACONFLICTHANDLERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaConflictHandlerConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFLICTDETECTION_DESCRIPTOR)
        field(CONFLICTHANDLER_DESCRIPTOR)
        field(LAMBDACONFLICTHANDLERCONFIG_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.conflictDetection?.let { field(CONFLICTDETECTION_DESCRIPTOR, it.value) }
        input.conflictHandler?.let { field(CONFLICTHANDLER_DESCRIPTOR, it.value) }
        // The function reference hands the nested value to
        // serializeLambdaConflictHandlerConfigDocument, which writes the inner object as the value
        // of this field.
        input.lambdaConflictHandlerConfig?.let { field(LAMBDACONFLICTHANDLERCONFIG_DESCRIPTOR, it, ::serializeLambdaConflictHandlerConfigDocument) }
    }
}
