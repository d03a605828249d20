/*
 * Holds one handler's settings as an immutable value. The companion invoke runs the caller's block
 * on a new Builder and then calls build, which copies both fields. The build throws
 * IllegalArgumentException if behavior is still null, while integration may stay null.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The configuration for a handler.
 */
public class HandlerConfig private constructor(builder: Builder) {
    /**
     * The behavior for the handler.
     */
    public val behavior: HandlerBehavior = requireNotNull(builder.behavior) { "A non-null value must be provided for behavior" }

    /**
     * The integration data source configuration for the handler.
     */
    public val integration: Integration? = builder.integration

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): HandlerConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var behavior: HandlerBehavior? = null
        public var integration: Integration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): HandlerConfig = HandlerConfig(this)

        internal fun correctErrors(): Builder {
            // If this runs before build, the missing behavior becomes SdkUnknown, so
            // requireNotNull cannot throw.
            if (behavior == null) behavior = HandlerBehavior.SdkUnknown("no value provided")
            return this
        }
    }
}
