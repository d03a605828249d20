package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of an UpdateDataSource operation.
 */
public class UpdateDataSourceRequest private constructor(builder: Builder) {
    /**
     * The API ID.
     */
    public val apiId: String? = builder.apiId

    /**
     * The new description for the data source.
     */
    public val description: String? = builder.description

    /**
     * The new Amazon DynamoDB configuration.
     */
    public val dynamodbConfig: DynamodbDataSourceConfig? = builder.dynamodbConfig

    /**
     * The new OpenSearch configuration (the former Elasticsearch form).
     */
    public val elasticsearchConfig: ElasticsearchDataSourceConfig? = builder.elasticsearchConfig

    /**
     * The new Amazon EventBridge settings.
     */
    public val eventBridgeConfig: EventBridgeDataSourceConfig? = builder.eventBridgeConfig

    /**
     * The new HTTP endpoint configuration.
     */
    public val httpConfig: HttpDataSourceConfig? = builder.httpConfig

    /**
     * The new Lambda configuration.
     */
    public val lambdaConfig: LambdaDataSourceConfig? = builder.lambdaConfig

    /**
     * Whether enhanced data source metrics are enabled.
     */
    public val metricsConfig: DataSourceLevelMetricsConfig? = builder.metricsConfig

    /**
     * The new name for the data source.
     */
    public val name: String? = builder.name

    /**
     * The new OpenSearch configuration.
     */
    public val openSearchServiceConfig: OpenSearchServiceDataSourceConfig? = builder.openSearchServiceConfig

    /**
     * The new relational database configuration.
     */
    public val relationalDatabaseConfig: RelationalDatabaseDataSourceConfig? = builder.relationalDatabaseConfig

    /**
     * The new service role Amazon Resource Name (ARN) for the data source.
     */
    public val serviceRoleArn: String? = builder.serviceRoleArn

    /**
     * The new data source type.
     */
    public val type: DataSourceType? = builder.type

    /**
     * Outside the module, requests are built only through this block. There is no equals override,
     * so two requests with equal fields are not equal.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateDataSourceRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiId: String? = null
        public var description: String? = null
        /**
         * None of the per-kind configs below is checked against type, so any mix of them, or none,
         * may be set.
         */
        public var dynamodbConfig: DynamodbDataSourceConfig? = null
        /**
         * Both this and openSearchServiceConfig may be set together, because nothing here picks
         * one.
         */
        public var elasticsearchConfig: ElasticsearchDataSourceConfig? = null
        public var eventBridgeConfig: EventBridgeDataSourceConfig? = null
        public var httpConfig: HttpDataSourceConfig? = null
        public var lambdaConfig: LambdaDataSourceConfig? = null
        public var metricsConfig: DataSourceLevelMetricsConfig? = null
        public var name: String? = null
        public var openSearchServiceConfig: OpenSearchServiceDataSourceConfig? = null
        public var relationalDatabaseConfig: RelationalDatabaseDataSourceConfig? = null
        /**
         * A plain string whose format is not checked here.
         */
        public var serviceRoleArn: String? = null
        /**
         * Null is allowed, and the type is not derived from which config field is set.
         */
        public var type: DataSourceType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateDataSourceRequest = UpdateDataSourceRequest(this)

        /**
         * Fills no defaults and checks nothing, so apiId and name may be null after build.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
