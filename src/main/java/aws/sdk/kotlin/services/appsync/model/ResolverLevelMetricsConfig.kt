package aws.sdk.kotlin.services.appsync.model

/** Whether enhanced metrics are emitted for a resolver. */
public sealed class ResolverLevelMetricsConfig {
    public abstract val value: String

    public object Disabled : ResolverLevelMetricsConfig() {
        override val value: String = "DISABLED"
    }

    public object Enabled : ResolverLevelMetricsConfig() {
        override val value: String = "ENABLED"
    }

    /**
     * Holds any value other than DISABLED or ENABLED, so new values pass through instead of
     * failing.
     */
    public data class SdkUnknown(override val value: String) : ResolverLevelMetricsConfig()

    public companion object {
        /** Maps a wire value to its ResolverLevelMetricsConfig; any other value gives SdkUnknown. */
        public fun fromValue(value: String): ResolverLevelMetricsConfig = when (value) {
            "DISABLED" -> Disabled
            "ENABLED" -> Enabled
            else -> SdkUnknown(value)
        }
    }
}
