package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The Lambda conflict handler configuration of a versioned data source. */
public class LambdaConflictHandlerConfig private constructor(builder: Builder) {
    /** The ARN of the Lambda function used as the conflict handler. */
    public val lambdaConflictHandlerArn: String? = builder.lambdaConflictHandlerArn

    override fun toString(): String = buildString {
        append("LambdaConflictHandlerConfig(")
        append("lambdaConflictHandlerArn=$lambdaConflictHandlerArn")
        append(")")
    }

    override fun hashCode(): Int {
        // A null ARN hashes to 0, matching equals, which treats two null ARNs as equal.
        return lambdaConflictHandlerArn?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match is required; null or any other type is never equal.
        if (other == null || this::class != other::class) return false
        other as LambdaConflictHandlerConfig
        if (lambdaConflictHandlerArn != other.lambdaConflictHandlerArn) return false
        return true
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): LambdaConflictHandlerConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ARN of the Lambda function used as the conflict handler. */
        public var lambdaConflictHandlerArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LambdaConflictHandlerConfig = LambdaConflictHandlerConfig(this)

        /**
         * Nothing to correct: the ARN is optional, so build() never throws for a missing value.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
