/*
 * Exposes OpenSearchServiceDataSourceConfig serialization as a function object, so it can be
 * passed wherever a (Serializer, config) writer is expected.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.OpenSearchServiceDataSourceConfig
import aws.smithy.kotlin.runtime.serde.Serializer

internal object OpenSearchServiceDataSourceConfigWriter : (Serializer, OpenSearchServiceDataSourceConfig) -> Unit {
    override operator fun invoke(serializer: Serializer, config: OpenSearchServiceDataSourceConfig) {
        serializeOpenSearchServiceDataSourceConfigDocument(serializer, config)
    }
}
