/*
 * Reads a JSON object into a SyncConfig builder in a single pass over its keys. The two enum keys
 * go through fromValue, and the Lambda handler config object is read by its own document reader on
 * the same deserializer. Unknown keys are skipped so the parser stays positioned at the next key,
 * and after the loop correctErrors runs, then build.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ConflictDetectionType
import aws.sdk.kotlin.services.appsync.model.ConflictHandlerType
import aws.sdk.kotlin.services.appsync.model.SyncConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSyncConfigDocument(deserializer: Deserializer): SyncConfig {
    val builder = SyncConfig.Builder()
    val CONFLICTDETECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("conflictDetection"))
    val CONFLICTHANDLER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("conflictHandler"))
    val LAMBDACONFLICTHANDLERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaConflictHandlerConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFLICTDETECTION_DESCRIPTOR)
        field(CONFLICTHANDLER_DESCRIPTOR)
        field(LAMBDACONFLICTHANDLERCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex is matched against the indices OBJ_DESCRIPTOR assigned to these
            // three descriptors. Null marks the end of the object, and any other result is an
            // unknown key consumed by skipValue.
            when (findNextFieldIndex()) {
                CONFLICTDETECTION_DESCRIPTOR.index -> builder.conflictDetection = ConflictDetectionType.fromValue(deserializeString())
                CONFLICTHANDLER_DESCRIPTOR.index -> builder.conflictHandler = ConflictHandlerType.fromValue(deserializeString())
                // The nested reader consumes the whole inner object itself, so the loop resumes at
                // the next sibling key.
                LAMBDACONFLICTHANDLERCONFIG_DESCRIPTOR.index -> builder.lambdaConflictHandlerConfig = deserializeLambdaConflictHandlerConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
