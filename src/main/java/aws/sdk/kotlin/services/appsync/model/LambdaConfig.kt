package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The configuration for a Lambda data source.
 */
public class LambdaConfig private constructor(builder: Builder) {
    /**
     * The invocation type for a Lambda data source.
     */
    public val invokeType: InvokeType? = builder.invokeType

    public companion object {
        /**
         * invokeType is optional, so an empty block still builds a config.
         */
        public operator fun invoke(block: Builder.() -> Unit): LambdaConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var invokeType: InvokeType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LambdaConfig = LambdaConfig(this)

        /**
         * Nothing to correct: the only field is nullable.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
