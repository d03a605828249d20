/*
 * Reads a LambdaConflictHandlerConfig from a JSON object with one recognized key,
 * lambdaConflictHandlerArn. Any other key is skipped along with its value.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.LambdaConflictHandlerConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLambdaConflictHandlerConfigDocument(deserializer: Deserializer): LambdaConflictHandlerConfig {
    val builder = LambdaConflictHandlerConfig.Builder()
    val LAMBDACONFLICTHANDLERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lambdaConflictHandlerArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LAMBDACONFLICTHANDLERARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the object has ended. An unmatched index sends the value to
            // skipValue, so unexpected nested objects or arrays are stepped over whole.
            when (findNextFieldIndex()) {
                // A repeated key overwrites the earlier ARN, because each read assigns the builder
                // field again.
                LAMBDACONFLICTHANDLERARN_DESCRIPTOR.index -> builder.lambdaConflictHandlerArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs once, after the loop exits at the end of the object.
    builder.correctErrors()
    return builder.build()
}
