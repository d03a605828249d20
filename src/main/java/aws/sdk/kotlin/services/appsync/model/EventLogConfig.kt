/*
 * Immutable CloudWatch Logs setting for an Event API with two required fields. The block-based
 * invoke fills a Builder, and build fails if either field is still null, unless correctErrors has
 * first filled in placeholders.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes the CloudWatch Logs configuration for the Event API.
 */
public class EventLogConfig private constructor(builder: Builder) {
    /**
     * The type of information to log for the Event API.
     */
    public val logLevel: EventLogLevel = requireNotNull(builder.logLevel) { "A non-null value must be provided for logLevel" }

    /**
     * The IAM service role that AppSync assumes to publish CloudWatch Logs in your account.
     */
    public val cloudWatchLogsRoleArn: String = requireNotNull(builder.cloudWatchLogsRoleArn) { "A non-null value must be provided for cloudWatchLogsRoleArn" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): EventLogConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("EventLogConfig(")
        append("logLevel=$logLevel,")
        append("cloudWatchLogsRoleArn=$cloudWatchLogsRoleArn")
        append(")")
    }

    override fun hashCode(): Int {
        // Neither field can be null after construction, so both feed the hash without a null
        // fallback.
        var result = logLevel.hashCode()
        result = 31 * result + cloudWatchLogsRoleArn.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as EventLogConfig
        if (logLevel != other.logLevel) return false
        if (cloudWatchLogsRoleArn != other.cloudWatchLogsRoleArn) return false
        return true
    }

    @SdkDsl
    public class Builder {
        public var logLevel: EventLogLevel? = null
        public var cloudWatchLogsRoleArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EventLogConfig = EventLogConfig(this)

        /**
         * Replaces a missing logLevel with SdkUnknown("no value provided") and a missing role ARN
         * with a placeholder string, so a later build no longer throws. Values that are already
         * set are kept.
         */
        internal fun correctErrors(): Builder {
            if (logLevel == null) logLevel = EventLogLevel.SdkUnknown("no value provided")
            if (cloudWatchLogsRoleArn == null) cloudWatchLogsRoleArn = ""
            return this
        }
    }
}
