package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of CreateApiCache.
 */
public class CreateApiCacheRequest private constructor(builder: Builder) {
    /** The API ID. */
    public val apiId: String? = builder.apiId

    /** TTL in seconds for cache entries. */
    public val ttl: Long? = builder.ttl

    /** Transit encryption flag when connecting to the cache. */
    public val transitEncryptionEnabled: Boolean? = builder.transitEncryptionEnabled

    /** At-rest encryption flag for the cache. */
    public val atRestEncryptionEnabled: Boolean? = builder.atRestEncryptionEnabled

    /** Caching behavior: full request caching, per-resolver caching or operation-level caching. */
    public val apiCachingBehavior: ApiCachingBehavior? = builder.apiCachingBehavior

    /** The cache instance type. */
    public val type: ApiCacheType? = builder.type

    /** Whether the cache emits health metrics to CloudWatch. */
    public val healthMetricsConfig: CacheHealthMetricsConfig? = builder.healthMetricsConfig

    /**
     * Every field is optional, so building never throws, and unset fields stay null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateApiCacheRequest = Builder().apply(block).build()
    }

    /**
     * There is no equals or hashCode override, so instances compare by reference.
     */
    @SdkDsl
    public class Builder {
        public var apiId: String? = null
        /**
         * Seconds, held as a Long.
         */
        public var ttl: Long? = null
        public var transitEncryptionEnabled: Boolean? = null
        public var atRestEncryptionEnabled: Boolean? = null
        public var apiCachingBehavior: ApiCachingBehavior? = null
        public var type: ApiCacheType? = null
        public var healthMetricsConfig: CacheHealthMetricsConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateApiCacheRequest = CreateApiCacheRequest(this)

        /**
         * No required field to fill, so the builder is returned as is.
         */
        internal fun correctErrors(): Builder = this
    }
}
