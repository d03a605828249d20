/*
 * Wraps serializeLogConfigDocument in an object usable as a (Serializer, LogConfig) -> Unit value.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.LogConfig
import aws.smithy.kotlin.runtime.serde.Serializer

/**
 * Function reference to [serializeLogConfigDocument].
 */
internal object LogConfigWriter : (Serializer, LogConfig) -> Unit {
    override fun invoke(serializer: Serializer, config: LogConfig) = serializeLogConfigDocument(serializer, config)
}
