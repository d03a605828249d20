/*
 * Exposes the relational database data source config serializer as a (Serializer, config) -> Unit
 * function object. invoke passes both arguments straight to
 * serializeRelationalDatabaseDataSourceConfigDocument.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.RelationalDatabaseDataSourceConfig
import aws.sdk.kotlin.services.appsync.serde.serializeRelationalDatabaseDataSourceConfigDocument
import aws.smithy.kotlin.runtime.serde.Serializer

internal object SerializeRelationalDatabaseDataSourceConfig : (Serializer, RelationalDatabaseDataSourceConfig) -> Unit {
    override fun invoke(serializer: Serializer, config: RelationalDatabaseDataSourceConfig) {
        serializeRelationalDatabaseDataSourceConfigDocument(serializer, config)
    }
}
