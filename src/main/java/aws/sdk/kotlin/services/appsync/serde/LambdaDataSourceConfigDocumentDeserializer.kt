/*
 * Reads a LambdaDataSourceConfig from a JSON object, keeping only lambdaFunctionArn and skipping
 * every other key with its value.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.LambdaDataSourceConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLambdaDataSourceConfigDocument(deserializer: Deserializer): LambdaDataSourceConfig {
    val builder = LambdaDataSourceConfig.Builder()
    val LAMBDAFUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lambdaFunctionArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LAMBDAFUNCTIONARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Each key is resolved to a descriptor index. Null ends the object, and any index
            // other than the ARN's falls through to skipValue.
            when (findNextFieldIndex()) {
                // A repeated lambdaFunctionArn key leaves the last value in the builder.
                LAMBDAFUNCTIONARN_DESCRIPTOR.index -> builder.lambdaFunctionArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after the whole object has been read, whether or not the ARN key appeared.
    builder.correctErrors()
    return builder.build()
}
