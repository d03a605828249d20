package aws.sdk.kotlin.services.appsync.model

/**
 * Whether enhanced metrics are emitted for a data source.
 */
public sealed class DataSourceLevelMetricsConfig {
    public abstract val value: String

    /**
     * This prints the wire string, so "$config" for Enabled gives ENABLED.
     */
    override fun toString(): String = value

    public object Enabled : DataSourceLevelMetricsConfig() {
        override val value: String = "ENABLED"
    }

    public object Disabled : DataSourceLevelMetricsConfig() {
        override val value: String = "DISABLED"
    }

    /**
     * This keeps any wire value other than ENABLED or DISABLED. Its toString also returns just
     * that value.
     */
    public data class SdkUnknown(override val value: String) : DataSourceLevelMetricsConfig()

    public companion object {
        /**
         * Maps a wire value to its DataSourceLevelMetricsConfig; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): DataSourceLevelMetricsConfig = when (value) {
            "ENABLED" -> Enabled
            "DISABLED" -> Disabled
            else -> SdkUnknown(value)
        }
    }
}
