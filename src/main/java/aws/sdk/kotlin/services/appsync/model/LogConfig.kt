package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The Amazon CloudWatch Logs configuration of a GraphQL API.
 */
public class LogConfig private constructor(builder: Builder) {
    /**
     * The service role that AppSync assumes to publish to CloudWatch logs in your account.
     */
    public val cloudWatchLogsRoleArn: String = requireNotNull(builder.cloudWatchLogsRoleArn) { "A non-null value must be provided for cloudWatchLogsRoleArn" }

    /**
     * Set to true to exclude sections that contain information such as headers, context, and evaluated mapping templates.
     */
    public val excludeVerboseContent: Boolean = requireNotNull(builder.excludeVerboseContent) { "A non-null value must be provided for excludeVerboseContent" }

    /**
     * The field logging level.
     */
    public val fieldLogLevel: FieldLogLevel = requireNotNull(builder.fieldLogLevel) { "A non-null value must be provided for fieldLogLevel" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): LogConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var cloudWatchLogsRoleArn: String? = null
        public var excludeVerboseContent: Boolean? = null
        public var fieldLogLevel: FieldLogLevel? = null

        @PublishedApi
        internal constructor()

        /**
         * build throws IllegalArgumentException at the first null required field, in declaration
         * order, unless correctErrors has filled it first.
         */
        @PublishedApi
        internal fun build(): LogConfig = LogConfig(this)

        /**
         * Replaces each missing required field with a placeholder so build's requireNotNull checks
         * pass.
         */
        internal fun correctErrors(): Builder = apply {
            if (cloudWatchLogsRoleArn == null) cloudWatchLogsRoleArn = ""
            if (excludeVerboseContent == null) excludeVerboseContent = false
            // fieldLogLevel gets SdkUnknown("no value provided") because it has no neutral known
            // value.
            if (fieldLogLevel == null) fieldLogLevel = FieldLogLevel.SdkUnknown("no value provided")
        }
    }
}
