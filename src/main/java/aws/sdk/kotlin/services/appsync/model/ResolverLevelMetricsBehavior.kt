package aws.sdk.kotlin.services.appsync.model

/**
 * How resolver metrics are emitted to CloudWatch.
 */
public sealed class ResolverLevelMetricsBehavior {
    /**
     * value is the wire string; each object's value must equal its fromValue branch, or a round
     * trip yields SdkUnknown.
     */
    public abstract val value: String

    public object FullRequestResolverMetrics : ResolverLevelMetricsBehavior() {
        override val value: String = "FULL_REQUEST_RESOLVER_METRICS"
    }

    public object PerResolverMetrics : ResolverLevelMetricsBehavior() {
        override val value: String = "PER_RESOLVER_METRICS"
    }

    /**
     * Holds an unrecognised behaviour string unchanged. Being a data class, two instances with the
     * same text are equal.
     */
    public data class SdkUnknown(override val value: String) : ResolverLevelMetricsBehavior()

    public companion object {
        /**
         * Maps a wire value to its ResolverLevelMetricsBehavior; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): ResolverLevelMetricsBehavior = when (value) {
            "FULL_REQUEST_RESOLVER_METRICS" -> FullRequestResolverMetrics
            "PER_RESOLVER_METRICS" -> PerResolverMetrics
            else -> SdkUnknown(value)
        }
    }
}
