package aws.sdk.kotlin.services.appsync.model

/**
 * Whether operation metrics are emitted to CloudWatch.
 */
public sealed class OperationLevelMetricsConfig {
    /**
     * value holds the wire string that fromValue maps back to the same object.
     */
    public abstract val value: String

    public object Disabled : OperationLevelMetricsConfig() {
        override val value: String = "DISABLED"
    }

    public object Enabled : OperationLevelMetricsConfig() {
        override val value: String = "ENABLED"
    }

    /**
     * Holds any wire value other than DISABLED or ENABLED, so an unrecognised value is kept rather
     * than rejected.
     */
    public data class SdkUnknown(override val value: String) : OperationLevelMetricsConfig()

    public companion object {
        /**
         * Maps a wire value to its OperationLevelMetricsConfig; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): OperationLevelMetricsConfig = when (value) {
            "DISABLED" -> Disabled
            "ENABLED" -> Enabled
            else -> SdkUnknown(value)
        }
    }
}
