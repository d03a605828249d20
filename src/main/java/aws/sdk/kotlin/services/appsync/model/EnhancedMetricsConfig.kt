/*
 * Groups three metrics settings for a GraphQL API, each of which the constructor requires through
 * requireNotNull. Calling build with any of them unset throws IllegalArgumentException naming the
 * first missing one in declaration order, unless correctErrors has filled the gaps beforehand. No
 * equals, hashCode or toString override exists, so instances compare by identity.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes the enhanced metrics that a GraphQL API emits to CloudWatch.
 */
public class EnhancedMetricsConfig private constructor(builder: Builder) {
    /**
     * How data source metrics are emitted.
     */
    public val dataSourceLevelMetricsBehavior: DataSourceLevelMetricsBehavior = requireNotNull(builder.dataSourceLevelMetricsBehavior) { "A non-null value must be provided for dataSourceLevelMetricsBehavior" }

    /**
     * Whether operation metrics are emitted.
     */
    public val operationLevelMetricsConfig: OperationLevelMetricsConfig = requireNotNull(builder.operationLevelMetricsConfig) { "A non-null value must be provided for operationLevelMetricsConfig" }

    /**
     * How resolver metrics are emitted.
     */
    public val resolverLevelMetricsBehavior: ResolverLevelMetricsBehavior = requireNotNull(builder.resolverLevelMetricsBehavior) { "A non-null value must be provided for resolverLevelMetricsBehavior" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): EnhancedMetricsConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Null until set; leaving it null makes build throw unless correctErrors runs first.
         */
        public var dataSourceLevelMetricsBehavior: DataSourceLevelMetricsBehavior? = null
        public var operationLevelMetricsConfig: OperationLevelMetricsConfig? = null
        public var resolverLevelMetricsBehavior: ResolverLevelMetricsBehavior? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EnhancedMetricsConfig = EnhancedMetricsConfig(this)

        /**
         * Each null setting becomes its type's SdkUnknown("no value provided"), so build passes
         * the checks; a setting already chosen, such as PerDataSourceMetrics, is left alone.
         */
        internal fun correctErrors(): Builder = apply {
            if (dataSourceLevelMetricsBehavior == null) dataSourceLevelMetricsBehavior = DataSourceLevelMetricsBehavior.SdkUnknown("no value provided")
            if (operationLevelMetricsConfig == null) operationLevelMetricsConfig = OperationLevelMetricsConfig.SdkUnknown("no value provided")
            if (resolverLevelMetricsBehavior == null) resolverLevelMetricsBehavior = ResolverLevelMetricsBehavior.SdkUnknown("no value provided")
        }
    }
}
