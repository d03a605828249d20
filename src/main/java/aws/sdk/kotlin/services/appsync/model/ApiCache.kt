package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The cache of an API.
 */
public class ApiCache private constructor(builder: Builder) {
    /** TTL in seconds for cache entries. */
    public val ttl: Long? = builder.ttl

    /** Caching behavior: full request caching, per-resolver caching or operation-level caching. */
    public val apiCachingBehavior: ApiCachingBehavior? = builder.apiCachingBehavior

    /** Transit encryption flag when connecting to the cache. */
    public val transitEncryptionEnabled: Boolean? = builder.transitEncryptionEnabled

    /** At-rest encryption flag for the cache. */
    public val atRestEncryptionEnabled: Boolean? = builder.atRestEncryptionEnabled

    /** The cache instance type. */
    public val type: ApiCacheType? = builder.type

    /** The status of the cache. */
    public val status: ApiCacheStatus? = builder.status

    /** Whether the cache emits health metrics to CloudWatch. */
    public val healthMetricsConfig: CacheHealthMetricsConfig? = builder.healthMetricsConfig

    public companion object {
        /**
         * All seven fields are optional, so an empty block builds. With no equals or hashCode
         * override, two caches holding the same values are not equal.
         */
        public operator fun invoke(block: Builder.() -> Unit): ApiCache = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * ttl is in seconds and has no range check, so zero or a negative value is stored as
         * given.
         */
        public var ttl: Long? = null
        public var apiCachingBehavior: ApiCachingBehavior? = null
        public var transitEncryptionEnabled: Boolean? = null
        public var atRestEncryptionEnabled: Boolean? = null
        public var type: ApiCacheType? = null
        public var status: ApiCacheStatus? = null
        public var healthMetricsConfig: CacheHealthMetricsConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ApiCache = ApiCache(this)

        /**
         * No defaults are applied; unset fields stay null.
         */
        internal fun correctErrors(): Builder = this
    }
}
