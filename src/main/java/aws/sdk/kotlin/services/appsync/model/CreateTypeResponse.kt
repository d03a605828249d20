/*
 * Holds the Type produced by CreateType. The companion invoke runs the caller's block on a new
 * Builder, and build copies its type, which is null if unset, into the immutable response.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The response of CreateType. */
public class CreateTypeResponse private constructor(builder: Builder) {
    /** The Type object. */
    public val type: Type? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateTypeResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The Type object. */
        public var type: Type? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateTypeResponse = CreateTypeResponse(this)

        /**
         * Does nothing, as type is optional.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
