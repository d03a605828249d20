/*
 * Writes a LambdaConflictHandlerConfig as a JSON object with the single key
 * lambdaConflictHandlerArn.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.LambdaConflictHandlerConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeLambdaConflictHandlerConfigDocument(serializer: Serializer, input: LambdaConflictHandlerConfig) {
    val LAMBDACONFLICTHANDLERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lambdaConflictHandlerArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LAMBDACONFLICTHANDLERARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The ARN is emitted only when non-null, so a config without one serializes to an empty
        // object {} and not to a null field.
        input.lambdaConflictHandlerArn?.let { field(LAMBDACONFLICTHANDLERARN_DESCRIPTOR, it) }
    }
}
