package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of UpdateApiCache.
 */
public class UpdateApiCacheRequest private constructor(builder: Builder) {
    /** The API ID. */
    public val apiId: String? = builder.apiId

    /** TTL in seconds for cache entries. */
    public val ttl: Long? = builder.ttl

    /** Caching behavior: full request caching, per-resolver caching or operation-level caching. */
    public val apiCachingBehavior: ApiCachingBehavior? = builder.apiCachingBehavior

    /** The cache instance type. */
    public val type: ApiCacheType? = builder.type

    /** Whether the cache emits health metrics to CloudWatch. */
    public val healthMetricsConfig: CacheHealthMetricsConfig? = builder.healthMetricsConfig

    /**
     * There is no equals override, so each built request is distinct even when its fields are
     * identical.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateApiCacheRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiId: String? = null
        /**
         * Seconds as a Long. Nothing here checks the range, so zero or negative values are kept as
         * given.
         */
        public var ttl: Long? = null
        public var apiCachingBehavior: ApiCachingBehavior? = null
        public var type: ApiCacheType? = null
        public var healthMetricsConfig: CacheHealthMetricsConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateApiCacheRequest = UpdateApiCacheRequest(this)

        /**
         * Returns the builder untouched, so unset fields stay null.
         */
        internal fun correctErrors(): Builder = this
    }
}
