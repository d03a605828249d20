/*
 * Wraps serializeLambdaAuthorizerConfigDocument in an object of function type, so it can be passed
 * wherever a (Serializer, LambdaAuthorizerConfig) -> Unit is expected.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.LambdaAuthorizerConfig
import aws.smithy.kotlin.runtime.serde.Serializer

/**
 * Function reference to [serializeLambdaAuthorizerConfigDocument].
 */
internal object LambdaAuthorizerConfigWriter : (Serializer, LambdaAuthorizerConfig) -> Unit {
    override fun invoke(serializer: Serializer, config: LambdaAuthorizerConfig) = serializeLambdaAuthorizerConfigDocument(serializer, config)
}
