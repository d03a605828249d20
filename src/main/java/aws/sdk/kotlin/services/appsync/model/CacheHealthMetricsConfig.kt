package aws.sdk.kotlin.services.appsync.model

/**
 * Whether an API cache emits health metrics to CloudWatch.
 */
public sealed class CacheHealthMetricsConfig {
    public abstract val value: String

    public object Enabled : CacheHealthMetricsConfig() {
        override val value: String = "ENABLED"
    }

    public object Disabled : CacheHealthMetricsConfig() {
        override val value: String = "DISABLED"
    }

    /**
     * Keeps an unlisted string; two instances with the same value are equal.
     */
    public data class SdkUnknown(override val value: String) : CacheHealthMetricsConfig()

    /**
     * Only the exact strings "ENABLED" and "DISABLED" map to objects.
     */
    public companion object {
        /**
         * Maps a wire value to its CacheHealthMetricsConfig; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): CacheHealthMetricsConfig = when (value) {
            "ENABLED" -> Enabled
            "DISABLED" -> Disabled
            else -> SdkUnknown(value)
        }
    }
}
