package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The configuration for the OnPublish and OnSubscribe handlers.
 */
public class HandlerConfigs private constructor(builder: Builder) {
    /**
     * The configuration for the OnPublish handler.
     */
    public val onPublish: HandlerConfig? = builder.onPublish

    /**
     * The configuration for the OnSubscribe handler.
     */
    public val onSubscribe: HandlerConfig? = builder.onSubscribe

    public companion object {
        /**
         * Either handler may be left unset; nothing here requires onPublish or onSubscribe.
         */
        public operator fun invoke(block: Builder.() -> Unit): HandlerConfigs = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var onPublish: HandlerConfig? = null
        public var onSubscribe: HandlerConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): HandlerConfigs = HandlerConfigs(this)

        /**
         * Nothing to correct: both fields are optional, so a builder with neither set still
         * builds.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
