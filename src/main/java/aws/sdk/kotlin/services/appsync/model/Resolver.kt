package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Describes a resolver. */
public class Resolver private constructor(builder: Builder) {
    /** The caching configuration for the resolver. */
    public val cachingConfig: CachingConfig? = builder.cachingConfig

    /** The resolver code that contains the request and response functions. */
    public val code: String? = builder.code

    /** The resolver data source name. */
    public val dataSourceName: String? = builder.dataSourceName

    /** The resolver field name. */
    public val fieldName: String? = builder.fieldName

    /** The resolver type: UNIT or PIPELINE. */
    public val kind: ResolverKind? = builder.kind

    /** The maximum batching size for a resolver. */
    public val maxBatchSize: Int? = builder.maxBatchSize

    /** Whether enhanced resolver metrics are enabled. */
    public val metricsConfig: ResolverLevelMetricsConfig? = builder.metricsConfig

    /** The PipelineConfig. */
    public val pipelineConfig: PipelineConfig? = builder.pipelineConfig

    /** The request mapping template. */
    public val requestMappingTemplate: String? = builder.requestMappingTemplate

    /** The resolver ARN. */
    public val resolverArn: String? = builder.resolverArn

    /** The response mapping template. */
    public val responseMappingTemplate: String? = builder.responseMappingTemplate

    /** The runtime of the resolver. */
    public val runtime: AppSyncRuntime? = builder.runtime

    /** The SyncConfig for a resolver attached to a versioned data source. */
    public val syncConfig: SyncConfig? = builder.syncConfig

    /** The resolver type name. */
    public val typeName: String? = builder.typeName

    /**
     * equals and hashCode are not overridden here, so two Resolvers compare by identity even when
     * all fields match.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Resolver = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The caching configuration for the resolver. */
        public var cachingConfig: CachingConfig? = null

        /** The resolver code that contains the request and response functions. */
        public var code: String? = null

        /** The resolver data source name. */
        public var dataSourceName: String? = null

        /** The resolver field name. */
        public var fieldName: String? = null

        /** The resolver type: UNIT or PIPELINE. */
        public var kind: ResolverKind? = null

        /** The maximum batching size for a resolver. */
        public var maxBatchSize: Int? = null

        /** Whether enhanced resolver metrics are enabled. */
        public var metricsConfig: ResolverLevelMetricsConfig? = null

        /** The PipelineConfig. */
        public var pipelineConfig: PipelineConfig? = null

        /** The request mapping template. */
        public var requestMappingTemplate: String? = null

        /** The resolver ARN. */
        public var resolverArn: String? = null

        /** The response mapping template. */
        public var responseMappingTemplate: String? = null

        /** The runtime of the resolver. */
        public var runtime: AppSyncRuntime? = null

        /** The SyncConfig for a resolver attached to a versioned data source. */
        public var syncConfig: SyncConfig? = null

        /** The resolver type name. */
        public var typeName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Resolver = Resolver(this)

        /**
         * All fourteen fields are nullable, so nothing is defaulted and missing values stay null.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
