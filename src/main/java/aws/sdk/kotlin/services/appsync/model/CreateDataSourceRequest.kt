/*
 * Defines an immutable request value with thirteen nullable fields, which can only be created
 * through its mutable Builder. The companion invoke starts an empty Builder, runs the caller's
 * block on it, and calls build(); copy does the same but first fills the Builder from an existing
 * instance. Seven of the Builder's config fields also have a lambda setter, which passes the block
 * to a file-private reference to that config type's companion and stores the result. toString,
 * hashCode and equals each read every field in the same order, so a field added to the class must
 * be added to all three and to the copying constructor.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Represents the input of a `CreateDataSource` operation.
 */
public class CreateDataSourceRequest private constructor(builder: Builder) {
    /**
     * The API ID for the GraphQL API for the `DataSource`.
     */
    public val apiId: String? = builder.apiId

    /**
     * A description of the `DataSource`.
     */
    public val description: String? = builder.description

    /**
     * Amazon DynamoDB settings.
     */
    public val dynamodbConfig: aws.sdk.kotlin.services.appsync.model.DynamodbDataSourceConfig? = builder.dynamodbConfig

    /**
     * Amazon Elasticsearch Service settings.
     */
    public val elasticsearchConfig: aws.sdk.kotlin.services.appsync.model.ElasticsearchDataSourceConfig? = builder.elasticsearchConfig

    /**
     * Amazon EventBridge settings.
     */
    public val eventBridgeConfig: aws.sdk.kotlin.services.appsync.model.EventBridgeDataSourceConfig? = builder.eventBridgeConfig

    /**
     * HTTP endpoint settings.
     */
    public val httpConfig: aws.sdk.kotlin.services.appsync.model.HttpDataSourceConfig? = builder.httpConfig

    /**
     * AWS Lambda settings.
     */
    public val lambdaConfig: aws.sdk.kotlin.services.appsync.model.LambdaDataSourceConfig? = builder.lambdaConfig

    /**
     * Metrics settings for the data source.
     */
    public val metricsConfig: aws.sdk.kotlin.services.appsync.model.DataSourceLevelMetricsConfig? = builder.metricsConfig

    /**
     * A user-supplied name for the `DataSource`.
     */
    public val name: String? = builder.name

    /**
     * Amazon OpenSearch Service settings.
     */
    public val openSearchServiceConfig: aws.sdk.kotlin.services.appsync.model.OpenSearchServiceDataSourceConfig? = builder.openSearchServiceConfig

    /**
     * Amazon RDS HTTP endpoint settings.
     */
    public val relationalDatabaseConfig: aws.sdk.kotlin.services.appsync.model.RelationalDatabaseDataSourceConfig? = builder.relationalDatabaseConfig

    /**
     * The AWS Identity and Access Management service role ARN for the data source.
     */
    public val serviceRoleArn: String? = builder.serviceRoleArn

    /**
     * The type of the `DataSource`.
     */
    public val type: aws.sdk.kotlin.services.appsync.model.DataSourceType? = builder.type

    /**
     * Prints every field, including nulls, as name=value separated by commas with none after the
     * last; for example, a request with only name set to "x" prints
     * "CreateDataSourceRequest(apiId=null,...,name=x,...,type=null)".
     */
    override fun toString(): String = buildString {
        append("CreateDataSourceRequest(")
        append("apiId=$apiId,")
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
     * Combines the fields in declaration order with the usual multiply-by-31 scheme, and a null
     * field adds 0. For example, an instance with every field null hashes to 0. The Int arithmetic
     * wraps silently on overflow, and reordering the lines changes every hash without breaking the
     * contract with equals.
     */
    override fun hashCode(): Int {
        var result = apiId?.hashCode() ?: 0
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

    /**
     * Equal only when the other object has exactly the same runtime class and all thirteen fields
     * compare equal, with two nulls counting as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing with this::class rather than an is-check keeps equals symmetric, and the check
        // also returns false for null before the cast below can run.
        if (other == null || this::class != other::class) return false

        // Smart cast is safe here because the class check above has already passed.
        other as CreateDataSourceRequest

        // Each != delegates to the field type's equals, so nested configs are compared by their
        // own equality rules.
        if (apiId != other.apiId) return false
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

    public inline fun copy(block: Builder.() -> Unit = {}): CreateDataSourceRequest {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    /**
     * invoke lets callers write CreateDataSourceRequest { name = "x" }. Because the Builder
     * constructor is internal, invoke and copy are the public ways to obtain an instance.
     */
    public companion object {
        /**
         * Any field the block does not set stays null in the result.
         */
        public operator fun invoke(block: Builder.() -> Unit): CreateDataSourceRequest = Builder().apply(block).build()
    }

    /**
     * Mutable counterpart of the request; every field starts as null and can be reassigned any
     * number of times before build().
     */
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * The API ID for the GraphQL API for the `DataSource`.
         */
        public var apiId: String? = null

        /**
         * A description of the `DataSource`.
         */
        public var description: String? = null

        /**
         * Amazon DynamoDB settings.
         */
        public var dynamodbConfig: aws.sdk.kotlin.services.appsync.model.DynamodbDataSourceConfig? = null

        /**
         * Amazon Elasticsearch Service settings.
         */
        public var elasticsearchConfig: aws.sdk.kotlin.services.appsync.model.ElasticsearchDataSourceConfig? = null

        /**
         * Amazon EventBridge settings.
         */
        public var eventBridgeConfig: aws.sdk.kotlin.services.appsync.model.EventBridgeDataSourceConfig? = null

        /**
         * HTTP endpoint settings.
         */
        public var httpConfig: aws.sdk.kotlin.services.appsync.model.HttpDataSourceConfig? = null

        /**
         * AWS Lambda settings.
         */
        public var lambdaConfig: aws.sdk.kotlin.services.appsync.model.LambdaDataSourceConfig? = null

        /**
         * Metrics settings for the data source.
         */
        public var metricsConfig: aws.sdk.kotlin.services.appsync.model.DataSourceLevelMetricsConfig? = null

        /**
         * A user-supplied name for the `DataSource`.
         */
        public var name: String? = null

        /**
         * Amazon OpenSearch Service settings.
         */
        public var openSearchServiceConfig: aws.sdk.kotlin.services.appsync.model.OpenSearchServiceDataSourceConfig? = null

        /**
         * Amazon RDS HTTP endpoint settings.
         */
        public var relationalDatabaseConfig: aws.sdk.kotlin.services.appsync.model.RelationalDatabaseDataSourceConfig? = null

        /**
         * The AWS Identity and Access Management service role ARN for the data source.
         */
        public var serviceRoleArn: String? = null

        /**
         * The type of the `DataSource`.
         */
        public var type: aws.sdk.kotlin.services.appsync.model.DataSourceType? = null

        /**
         * Seeds a builder from an existing request for copy. It must list every field, or copy
         * would silently reset the missing one to null.
         */
        @PublishedApi
        internal constructor(x: CreateDataSourceRequest) : this() {
            this.apiId = x.apiId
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
         * Passes the builder to the private constructor, which reads each var once into a val, so
         * changing the builder afterwards does not affect the built request. No field is checked
         * for presence here.
         */
        @PublishedApi
        internal fun build(): CreateDataSourceRequest = CreateDataSourceRequest(this)

        /**
         * Amazon DynamoDB settings.
         */
        public fun dynamodbConfig(block: aws.sdk.kotlin.services.appsync.model.DynamodbDataSourceConfig.Builder.() -> Unit) { this.dynamodbConfig = awsSdkKotlinServicesAppsyncModelDynamodbDataSourceConfigDslBuilderRef.invoke(block) }

        /**
         * Amazon Elasticsearch Service settings.
         */
        public fun elasticsearchConfig(block: aws.sdk.kotlin.services.appsync.model.ElasticsearchDataSourceConfig.Builder.() -> Unit) { this.elasticsearchConfig = awsSdkKotlinServicesAppsyncModelElasticsearchDataSourceConfigDslBuilderRef.invoke(block) }

        /**
         * Amazon EventBridge settings.
         */
        public fun eventBridgeConfig(block: aws.sdk.kotlin.services.appsync.model.EventBridgeDataSourceConfig.Builder.() -> Unit) { this.eventBridgeConfig = awsSdkKotlinServicesAppsyncModelEventBridgeDataSourceConfigDslBuilderRef.invoke(block) }

        /**
         * HTTP endpoint settings.
         */
        public fun httpConfig(block: aws.sdk.kotlin.services.appsync.model.HttpDataSourceConfig.Builder.() -> Unit) { this.httpConfig = awsSdkKotlinServicesAppsyncModelHttpDataSourceConfigDslBuilderRef.invoke(block) }

        /**
         * AWS Lambda settings.
         */
        public fun lambdaConfig(block: aws.sdk.kotlin.services.appsync.model.LambdaDataSourceConfig.Builder.() -> Unit) { this.lambdaConfig = awsSdkKotlinServicesAppsyncModelLambdaDataSourceConfigDslBuilderRef.invoke(block) }

        /**
         * Amazon OpenSearch Service settings.
         */
        public fun openSearchServiceConfig(block: aws.sdk.kotlin.services.appsync.model.OpenSearchServiceDataSourceConfig.Builder.() -> Unit) { this.openSearchServiceConfig = awsSdkKotlinServicesAppsyncModelOpenSearchServiceDataSourceConfigDslBuilderRef.invoke(block) }

        /**
         * Amazon RDS HTTP endpoint settings.
         */
        public fun relationalDatabaseConfig(block: aws.sdk.kotlin.services.appsync.model.RelationalDatabaseDataSourceConfig.Builder.() -> Unit) { this.relationalDatabaseConfig = awsSdkKotlinServicesAppsyncModelRelationalDatabaseDataSourceConfigDslBuilderRef.invoke(block) }

        /**
         * Returns this same builder without changing any field.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

// Companion objects used by the builder's nested DSL functions.
private val awsSdkKotlinServicesAppsyncModelDynamodbDataSourceConfigDslBuilderRef = aws.sdk.kotlin.services.appsync.model.DynamodbDataSourceConfig
/**
 * Each lambda setter above, such as elasticsearchConfig(block), calls invoke(block) on the
 * matching reference and overwrites whatever value that field held before.
 */
private val awsSdkKotlinServicesAppsyncModelElasticsearchDataSourceConfigDslBuilderRef = aws.sdk.kotlin.services.appsync.model.ElasticsearchDataSourceConfig
private val awsSdkKotlinServicesAppsyncModelEventBridgeDataSourceConfigDslBuilderRef = aws.sdk.kotlin.services.appsync.model.EventBridgeDataSourceConfig
private val awsSdkKotlinServicesAppsyncModelHttpDataSourceConfigDslBuilderRef = aws.sdk.kotlin.services.appsync.model.HttpDataSourceConfig
private val awsSdkKotlinServicesAppsyncModelLambdaDataSourceConfigDslBuilderRef = aws.sdk.kotlin.services.appsync.model.LambdaDataSourceConfig
private val awsSdkKotlinServicesAppsyncModelOpenSearchServiceDataSourceConfigDslBuilderRef = aws.sdk.kotlin.services.appsync.model.OpenSearchServiceDataSourceConfig
/**
 * metricsConfig has no reference here and no lambda setter, so callers can set it only by direct
 * assignment.
 */
private val awsSdkKotlinServicesAppsyncModelRelationalDatabaseDataSourceConfigDslBuilderRef = aws.sdk.kotlin.services.appsync.model.RelationalDatabaseDataSourceConfig
