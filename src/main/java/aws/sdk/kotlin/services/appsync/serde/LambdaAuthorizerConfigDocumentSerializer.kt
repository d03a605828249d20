/*
 * Writes a LambdaAuthorizerConfig as one JSON object under the same three wire keys that its
 * reader matches. Members guarded by let are emitted only when non-null, while authorizerUri is
 * handed to field with no check.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.LambdaAuthorizerConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeLambdaAuthorizerConfigDocument(serializer: Serializer, input: LambdaAuthorizerConfig) {
    val AUTHORIZERRESULTTTLINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("authorizerResultTtlInSeconds"))
    val AUTHORIZERURI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("authorizerUri"))
    val IDENTITYVALIDATIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("identityValidationExpression"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHORIZERRESULTTTLINSECONDS_DESCRIPTOR)
        field(AUTHORIZERURI_DESCRIPTOR)
        field(IDENTITYVALIDATIONEXPRESSION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null TTL is left out rather than written as null. For example, a config with only
        // authorizerUri set produces an object with just the authorizerUri key.
        input.authorizerResultTtlInSeconds?.let { field(AUTHORIZERRESULTTTLINSECONDS_DESCRIPTOR, it) }
        // Unlike the other two members, authorizerUri is passed without a null check, so field
        // receives it whatever its value.
        field(AUTHORIZERURI_DESCRIPTOR, input.authorizerUri)
        input.identityValidationExpression?.let { field(IDENTITYVALIDATIONEXPRESSION_DESCRIPTOR, it) }
    }
}
