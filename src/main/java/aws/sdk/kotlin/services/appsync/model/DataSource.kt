package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes a data source.
 */
public class DataSource private constructor(builder: DataSource.Builder) {
    /**
     * The data source ARN.
     */
    public val dataSourceArn: String? = builder.dataSourceArn

    /**
     * The description of the data source.
     */
    public val description: String? = builder.description

    /**
     * The DynamoDB settings.
     */
    public val dynamodbConfig: DynamodbDataSourceConfig? = builder.dynamodbConfig

    /**
     * The Amazon Elasticsearch settings.
     */
    public val elasticsearchConfig: ElasticsearchDataSourceConfig? = builder.elasticsearchConfig

    /**
     * The Amazon EventBridge settings.
     */
    public val eventBridgeConfig: EventBridgeDataSourceConfig? = builder.eventBridgeConfig

    /**
     * The HTTP endpoint settings.
     */
    public val httpConfig: HttpDataSourceConfig? = builder.httpConfig

    /**
     * The AWS Lambda settings.
     */
    public val lambdaConfig: LambdaDataSourceConfig? = builder.lambdaConfig

    /**
     * The enhanced data source metrics settings for the data source.
     */
    public val metricsConfig: DataSourceLevelMetricsConfig? = builder.metricsConfig

    /**
     * A user-supplied name for the data source.
     */
    public val name: String? = builder.name

    /**
     * Amazon OpenSearch Service settings.
     */
    public val openSearchServiceConfig: OpenSearchServiceDataSourceConfig? = builder.openSearchServiceConfig

    /**
     * Relational Database settings.
     */
    public val relationalDatabaseConfig: RelationalDatabaseDataSourceConfig? = builder.relationalDatabaseConfig

    /**
     * The service role Amazon Resource Name (ARN) for the data source.
     */
    public val serviceRoleArn: String? = builder.serviceRoleArn

    /**
     * The type of the data source.
     */
    public val type: DataSourceType? = builder.type

    /**
     * Renders every field, including ARNs, with null shown as "null". The last field has no
     * trailing comma.
     */
    override fun toString(): String = buildString {
        append("DataSource(")
        append("dataSourceArn=$dataSourceArn,")
        append("description=$description,")
        append("dynamodbConfig=$dynamodbConfig,")
        append("elasticsearchConfig=$elasticsearchConfig,")
        append("eventBridgeConfig=$eventBridgeConfig,")
        append("httpConfig=$httpConfig,")
        append("lambdaConfig=$lambdaConfig,")
        append("metricsConfig=$metricsConfig,")
        append("name=$name,")
        append("openSearchServiceConfig=$openSearchServiceConfig,")
        append("relationalDatabaseConfig=$relationalDatabaseConfig,")
        append("serviceRoleArn=$serviceRoleArn,")
        append("type=$type")
        append(")")
    }

    /**
     * Hashes the same 13 fields that equals compares, so equal values give equal hashes. Null
     * counts as 0, and each step multiplies by 31 with Int wraparound. With every field null the
     * result is 0. With only type set to a value hashing to h, the result is h. With only
     * dataSourceArn set, its hash is multiplied by 31 twelve times.
     */
    override fun hashCode(): Int {
        var result = dataSourceArn?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (dynamodbConfig?.hashCode() ?: 0)
        result = 31 * result + (elasticsearchConfig?.hashCode() ?: 0)
        result = 31 * result + (eventBridgeConfig?.hashCode() ?: 0)
        result = 31 * result + (httpConfig?.hashCode() ?: 0)
        result = 31 * result + (lambdaConfig?.hashCode() ?: 0)
        result = 31 * result + (metricsConfig?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (openSearchServiceConfig?.hashCode() ?: 0)
        result = 31 * result + (relationalDatabaseConfig?.hashCode() ?: 0)
        result = 31 * result + (serviceRoleArn?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so a value of any other type is never equal. Nulls on both
        // sides of a field compare equal below.
        if (other == null || this::class != other::class) return false

        other as DataSource

        if (dataSourceArn != other.dataSourceArn) return false
        if (description != other.description) return false
        if (dynamodbConfig != other.dynamodbConfig) return false
        if (elasticsearchConfig != other.elasticsearchConfig) return false
        if (eventBridgeConfig != other.eventBridgeConfig) return false
        if (httpConfig != other.httpConfig) return false
        if (lambdaConfig != other.lambdaConfig) return false
        if (metricsConfig != other.metricsConfig) return false
        if (name != other.name) return false
        if (openSearchServiceConfig != other.openSearchServiceConfig) return false
        if (relationalDatabaseConfig != other.relationalDatabaseConfig) return false
        if (serviceRoleArn != other.serviceRoleArn) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Starts from a builder seeded with this instance's fields, so only fields set in the block
     * differ in the result. This instance is not modified.
     */
    public inline fun copy(block: DataSource.Builder.() -> Unit = {}): DataSource = Builder(this).apply(block).build()

    public companion object {
        // Allows the DataSource { ... } construction syntax. Each call starts from a fresh builder
        // whose fields are all null.
        public operator fun invoke(block: DataSource.Builder.() -> Unit): DataSource = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The data source ARN.
         */
        public var dataSourceArn: String? = null

        /**
         * The description of the data source.
         */
        public var description: String? = null

        /**
         * The DynamoDB settings.
         */
        public var dynamodbConfig: DynamodbDataSourceConfig? = null

        /**
         * The Amazon Elasticsearch settings.
         */
        public var elasticsearchConfig: ElasticsearchDataSourceConfig? = null

        /**
         * The Amazon EventBridge settings.
         */
        public var eventBridgeConfig: EventBridgeDataSourceConfig? = null

        /**
         * The HTTP endpoint settings.
         */
        public var httpConfig: HttpDataSourceConfig? = null

        /**
         * The AWS Lambda settings.
         */
        public var lambdaConfig: LambdaDataSourceConfig? = null

        /**
         * The enhanced data source metrics settings for the data source.
         */
        public var metricsConfig: DataSourceLevelMetricsConfig? = null

        /**
         * A user-supplied name for the data source.
         */
        public var name: String? = null

        /**
         * Amazon OpenSearch Service settings.
         */
        public var openSearchServiceConfig: OpenSearchServiceDataSourceConfig? = null

        /**
         * Relational Database settings.
         */
        public var relationalDatabaseConfig: RelationalDatabaseDataSourceConfig? = null

        /**
         * The service role Amazon Resource Name (ARN) for the data source.
         */
        public var serviceRoleArn: String? = null

        /**
         * The type of the data source.
         */
        public var type: DataSourceType? = null

        @PublishedApi
        internal constructor()

        /**
         * Assigns every field from an existing value. The nested config objects are assigned, not
         * rebuilt, so the new builder refers to the same instances. A field added to the class but
         * not listed here would be dropped by copy().
         */
        @PublishedApi
        internal constructor(x: DataSource) : this() {
            this.dataSourceArn = x.dataSourceArn
            this.description = x.description
            this.dynamodbConfig = x.dynamodbConfig
            this.elasticsearchConfig = x.elasticsearchConfig
            this.eventBridgeConfig = x.eventBridgeConfig
            this.httpConfig = x.httpConfig
            this.lambdaConfig = x.lambdaConfig
            this.metricsConfig = x.metricsConfig
            this.name = x.name
            this.openSearchServiceConfig = x.openSearchServiceConfig
            this.relationalDatabaseConfig = x.relationalDatabaseConfig
            this.serviceRoleArn = x.serviceRoleArn
            this.type = x.type
        }

        /**
         * Performs no validation; every field may be null, including type and name.
         */
        @PublishedApi
        internal fun build(): DataSource = DataSource(this)

        /**
         * The DynamoDB settings.
         */
        public fun dynamodbConfig(block: DynamodbDataSourceConfig.Builder.() -> Unit) {
            // Replaces any value assigned earlier, including one set through the property. The
            // same holds for the other block setters.
            this.dynamodbConfig = DynamodbDataSourceConfig(block)
        }

        /**
         * The Amazon Elasticsearch settings.
         */
        public fun elasticsearchConfig(block: ElasticsearchDataSourceConfig.Builder.() -> Unit) {
            this.elasticsearchConfig = ElasticsearchDataSourceConfig(block)
        }

        /**
         * The Amazon EventBridge settings.
         */
        public fun eventBridgeConfig(block: EventBridgeDataSourceConfig.Builder.() -> Unit) {
            this.eventBridgeConfig = EventBridgeDataSourceConfig(block)
        }

        /**
         * The HTTP endpoint settings.
         */
        public fun httpConfig(block: HttpDataSourceConfig.Builder.() -> Unit) {
            this.httpConfig = HttpDataSourceConfig(block)
        }

        /**
         * The AWS Lambda settings.
         */
        public fun lambdaConfig(block: LambdaDataSourceConfig.Builder.() -> Unit) {
            this.lambdaConfig = LambdaDataSourceConfig(block)
        }

        /**
         * Amazon OpenSearch Service settings.
         */
        public fun openSearchServiceConfig(block: OpenSearchServiceDataSourceConfig.Builder.() -> Unit) {
            this.openSearchServiceConfig = OpenSearchServiceDataSourceConfig(block)
        }

        /**
         * Relational Database settings.
         */
        public fun relationalDatabaseConfig(block: RelationalDatabaseDataSourceConfig.Builder.() -> Unit) {
            this.relationalDatabaseConfig = RelationalDatabaseDataSourceConfig(block)
        }

        /**
         * Returns this builder unchanged: no field is filled in or adjusted, so a null left here
         * stays null in the built value.
         */
        internal fun correctErrors(): DataSource.Builder = apply {
        }
    }
}
