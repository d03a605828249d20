/*
 * Exposes the OpenSearch service data source config serializer as a (Serializer, config) -> Unit
 * function object, whose invoke passes both arguments straight through.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.OpenSearchServiceDataSourceConfig
import aws.smithy.kotlin.runtime.serde.Serializer

internal object SerializeOpenSearchServiceDataSourceConfig : (Serializer, OpenSearchServiceDataSourceConfig) -> Unit {
    override fun invoke(serializer: Serializer, config: OpenSearchServiceDataSourceConfig) {
        serializeOpenSearchServiceDataSourceConfigDocument(serializer, config)
    }
}
