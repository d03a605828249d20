/*
 * Pairs an optional RDS HTTP endpoint config with an optional source type for a relational data
 * source. The companion invoke fills a Builder, and build copies both references. toString,
 * hashCode and equals each defer to the nested values, so two configs match when their endpoint
 * configs match field by field and their source types are equal.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes a relational database data source configuration.
 */
public class RelationalDatabaseDataSourceConfig private constructor(builder: Builder) {
    /**
     * Amazon RDS HTTP endpoint settings.
     */
    public val rdsHttpEndpointConfig: RdsHttpEndpointConfig? = builder.rdsHttpEndpointConfig

    /**
     * Source type for the relational database.
     */
    public val relationalDatabaseSourceType: RelationalDatabaseSourceType? = builder.relationalDatabaseSourceType

    override fun toString(): String = "RelationalDatabaseDataSourceConfig(rdsHttpEndpointConfig=$rdsHttpEndpointConfig, relationalDatabaseSourceType=$relationalDatabaseSourceType)"

    override fun hashCode(): Int {
        // The nested config contributes its own field-based hash, and a null slot contributes 0.
        var result = rdsHttpEndpointConfig?.hashCode() ?: 0
        result = 31 * result + (relationalDatabaseSourceType?.hashCode() ?: 0)
        return result
    }

    /**
     * fromValue("RDS_HTTP_ENDPOINT") returns the single RdsHttpEndpoint object, so two such values
     * compare equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is RelationalDatabaseDataSourceConfig && rdsHttpEndpointConfig == other.rdsHttpEndpointConfig && relationalDatabaseSourceType == other.relationalDatabaseSourceType)

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RelationalDatabaseDataSourceConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var rdsHttpEndpointConfig: RdsHttpEndpointConfig? = null
        public var relationalDatabaseSourceType: RelationalDatabaseSourceType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RelationalDatabaseDataSourceConfig = RelationalDatabaseDataSourceConfig(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
