package aws.sdk.kotlin.services.appsync.model

/**
 * How data source metrics are emitted to CloudWatch.
 */
public sealed class DataSourceLevelMetricsBehavior {
    /**
     * This is the wire string. toString is not overridden, so print value itself.
     */
    public abstract val value: String

    public object FullRequestDataSourceMetrics : DataSourceLevelMetricsBehavior() {
        override val value: String = "FULL_REQUEST_DATA_SOURCE_METRICS"
    }

    public object PerDataSourceMetrics : DataSourceLevelMetricsBehavior() {
        override val value: String = "PER_DATA_SOURCE_METRICS"
    }

    /**
     * This keeps unrecognised wire values. Equality is by value, so two SdkUnknown instances with
     * the same string are equal.
     */
    public data class SdkUnknown(override val value: String) : DataSourceLevelMetricsBehavior()

    public companion object {
        /**
         * Maps a wire value to its DataSourceLevelMetricsBehavior; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): DataSourceLevelMetricsBehavior = when (value) {
            "FULL_REQUEST_DATA_SOURCE_METRICS" -> FullRequestDataSourceMetrics
            "PER_DATA_SOURCE_METRICS" -> PerDataSourceMetrics
            else -> SdkUnknown(value)
        }
    }
}
