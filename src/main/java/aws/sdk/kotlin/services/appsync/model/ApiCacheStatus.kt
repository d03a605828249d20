/*
 * Closed set of cache states, each a singleton holding its wire string, with SdkUnknown keeping
 * any string outside that set so unexpected values are not lost.
 */
package aws.sdk.kotlin.services.appsync.model

/**
 * The state of an API cache.
 */
public sealed class ApiCacheStatus {
    public abstract val value: String

    public object Available : ApiCacheStatus() {
        override val value: String = "AVAILABLE"
    }

    public object Creating : ApiCacheStatus() {
        override val value: String = "CREATING"
    }

    public object Deleting : ApiCacheStatus() {
        override val value: String = "DELETING"
    }

    public object Modifying : ApiCacheStatus() {
        override val value: String = "MODIFYING"
    }

    public object Failed : ApiCacheStatus() {
        override val value: String = "FAILED"
    }

    /**
     * As a data class it compares by its string, so SdkUnknown("PAUSED") equals any other
     * SdkUnknown("PAUSED").
     */
    public data class SdkUnknown(override val value: String) : ApiCacheStatus()

    /**
     * Matching is exact and case-sensitive: "available" gives SdkUnknown("available"), not
     * Available.
     */
    public companion object {
        /**
         * Maps a wire value to its ApiCacheStatus; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): ApiCacheStatus = when (value) {
            "AVAILABLE" -> Available
            "CREATING" -> Creating
            "DELETING" -> Deleting
            "MODIFYING" -> Modifying
            "FAILED" -> Failed
            else -> SdkUnknown(value)
        }
    }
}
