/*
 * Closed set of API caching modes, each a singleton carrying its wire string, with SdkUnknown
 * keeping any other string.
 */
package aws.sdk.kotlin.services.appsync.model

/**
 * The caching behavior of an API cache.
 */
public sealed class ApiCachingBehavior {
    public abstract val value: String

    public object FullRequestCaching : ApiCachingBehavior() {
        override val value: String = "FULL_REQUEST_CACHING"
    }

    public object PerResolverCaching : ApiCachingBehavior() {
        override val value: String = "PER_RESOLVER_CACHING"
    }

    public object OperationLevelCaching : ApiCachingBehavior() {
        override val value: String = "OPERATION_LEVEL_CACHING"
    }

    /**
     * As a data class it compares by its string.
     */
    public data class SdkUnknown(override val value: String) : ApiCachingBehavior()

    /**
     * fromValue matches exact, case-sensitive strings. For example, "PER_RESOLVER_CACHING" gives
     * PerResolverCaching, while a misspelled string falls to SdkUnknown carrying it.
     */
    public companion object {
        /**
         * Maps a wire value to its ApiCachingBehavior; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): ApiCachingBehavior = when (value) {
            "FULL_REQUEST_CACHING" -> FullRequestCaching
            "PER_RESOLVER_CACHING" -> PerResolverCaching
            "OPERATION_LEVEL_CACHING" -> OperationLevelCaching
            else -> SdkUnknown(value)
        }
    }
}
