/*
 * Holds the ARN of the Lambda function behind a data source as an immutable value. Equality and
 * hash depend on that ARN alone. Building through the Builder throws IllegalArgumentException when
 * lambdaFunctionArn was never set.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes an Lambda data source configuration.
 */
public class LambdaDataSourceConfig private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) for the Lambda function.
     */
    public val lambdaFunctionArn: String = requireNotNull(builder.lambdaFunctionArn) { "A non-null value must be provided for lambdaFunctionArn" }

    override fun toString(): String = "LambdaDataSourceConfig(lambdaFunctionArn=$lambdaFunctionArn)"

    override fun hashCode(): Int {
        return lambdaFunctionArn.hashCode()
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is LambdaDataSourceConfig && lambdaFunctionArn == other.lambdaFunctionArn)

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): LambdaDataSourceConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var lambdaFunctionArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LambdaDataSourceConfig = LambdaDataSourceConfig(this)

        internal fun correctErrors(): Builder = apply {
            // A missing ARN becomes an empty string, so a later build cannot fail on
            // requireNotNull. An ARN that is already set, even an empty one, is kept as it is.
            if (lambdaFunctionArn == null) lambdaFunctionArn = ""
        }
    }
}
