package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Configures a Lambda function to authorize access to an API (the AWS_LAMBDA authorization type).
 */
public class LambdaAuthorizerConfig private constructor(builder: Builder) {
    /**
     * The number of seconds a response is cached for; 0 disables caching.
     */
    public val authorizerResultTtlInSeconds: Int? = builder.authorizerResultTtlInSeconds

    /**
     * The Amazon Resource Name (ARN) of the Lambda function to be called for authorization.
     */
    public val authorizerUri: String = requireNotNull(builder.authorizerUri) { "A non-null value must be provided for authorizerUri" }

    /**
     * A regular expression that validates tokens before the Lambda function is called.
     */
    public val identityValidationExpression: String? = builder.identityValidationExpression

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): LambdaAuthorizerConfig = Builder().apply(block).build()
    }

    /**
     * Lists all three fields in declaration order, separated by commas without spaces; null fields
     * print as null.
     */
    override fun toString(): String = buildString {
        append("LambdaAuthorizerConfig(")
        append("authorizerResultTtlInSeconds=$authorizerResultTtlInSeconds,")
        append("authorizerUri=$authorizerUri,")
        append("identityValidationExpression=$identityValidationExpression")
        append(")")
    }

    /**
     * A null TTL hashes like an explicit 0, though equals still tells them apart. Example: TTL 300
     * and no expression give 31 * (9300 + authorizerUri.hashCode()).
     */
    override fun hashCode(): Int {
        var result = authorizerResultTtlInSeconds ?: 0
        result = 31 * result + authorizerUri.hashCode()
        result = 31 * result + (identityValidationExpression?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class; null or any other type is never equal.
        if (other == null || this::class != other::class) return false
        other as LambdaAuthorizerConfig
        if (authorizerResultTtlInSeconds != other.authorizerResultTtlInSeconds) return false
        if (authorizerUri != other.authorizerUri) return false
        if (identityValidationExpression != other.identityValidationExpression) return false
        return true
    }

    @SdkDsl
    public class Builder {
        public var authorizerResultTtlInSeconds: Int? = null
        public var authorizerUri: String? = null
        public var identityValidationExpression: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LambdaAuthorizerConfig = LambdaAuthorizerConfig(this)

        internal fun correctErrors(): Builder = apply {
            // A missing authorizerUri becomes a placeholder so build() passes its non-null check;
            // the other two fields stay null.
            if (authorizerUri == null) authorizerUri = ""
        }
    }
}
