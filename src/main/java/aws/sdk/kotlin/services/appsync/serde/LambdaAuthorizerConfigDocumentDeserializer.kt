/*
 * Reads one JSON object into a LambdaAuthorizerConfig by matching its keys against three field
 * descriptors and filling a builder. The descriptors are registered in one object descriptor, so
 * findNextFieldIndex can turn each key into a descriptor index. Keys that match none of them are
 * skipped together with their values. The builder is finished only after the whole object has been
 * read.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.LambdaAuthorizerConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLambdaAuthorizerConfigDocument(deserializer: Deserializer): LambdaAuthorizerConfig {
    val builder = LambdaAuthorizerConfig.Builder()
    // The TTL is declared with the Integer kind and read with deserializeInt, so a JSON value that
    // is not an integer fails here instead of being coerced.
    val AUTHORIZERRESULTTTLINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("authorizerResultTtlInSeconds"))
    val AUTHORIZERURI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("authorizerUri"))
    val IDENTITYVALIDATIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("identityValidationExpression"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHORIZERRESULTTTLINSECONDS_DESCRIPTOR)
        field(AUTHORIZERURI_DESCRIPTOR)
        field(IDENTITYVALIDATIONEXPRESSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each pass reads the next key; null marks the end of the object and is the only exit
            // from the loop. A key seen twice is read twice, and the later value overwrites the
            // builder field.
            when (findNextFieldIndex()) {
                AUTHORIZERRESULTTTLINSECONDS_DESCRIPTOR.index -> builder.authorizerResultTtlInSeconds = deserializeInt()
                AUTHORIZERURI_DESCRIPTOR.index -> builder.authorizerUri = deserializeString()
                IDENTITYVALIDATIONEXPRESSION_DESCRIPTOR.index -> builder.identityValidationExpression = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after every key has been consumed, so it sees the final builder state.
    builder.correctErrors()
    return builder.build()
}
