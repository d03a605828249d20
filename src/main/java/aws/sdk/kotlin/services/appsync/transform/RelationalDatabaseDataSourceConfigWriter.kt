/*
 * Exposes RelationalDatabaseDataSourceConfig serialization as a (Serializer, config) -> Unit
 * function object. Invoking it hands the same serializer and config to
 * serializeRelationalDatabaseDataSourceConfigDocument and writes nothing itself.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.RelationalDatabaseDataSourceConfig
import aws.sdk.kotlin.services.appsync.serde.serializeRelationalDatabaseDataSourceConfigDocument
import aws.smithy.kotlin.runtime.serde.Serializer

internal object RelationalDatabaseDataSourceConfigWriter : (Serializer, RelationalDatabaseDataSourceConfig) -> Unit {
    override operator fun invoke(serializer: Serializer, config: RelationalDatabaseDataSourceConfig) {
        serializeRelationalDatabaseDataSourceConfigDocument(serializer, config)
    }
}
