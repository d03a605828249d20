/*
 * Wraps serializeOpenIdConnectConfigDocument in an object of function type, usable as a
 * (Serializer, OpenIdConnectConfig) -> Unit value.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.OpenIdConnectConfig
import aws.smithy.kotlin.runtime.serde.Serializer

/**
 * Function reference to [serializeOpenIdConnectConfigDocument].
 */
internal object OpenIdConnectConfigWriter : (Serializer, OpenIdConnectConfig) -> Unit {
    override fun invoke(serializer: Serializer, config: OpenIdConnectConfig) = serializeOpenIdConnectConfigDocument(serializer, config)
}
