/*
 * Wraps the Resolver returned by an UpdateResolver call. The companion invoke runs the caller's
 * block on a new Builder, and build then reads resolver once, so reassigning it on the builder
 * afterwards does not change the response.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The response of UpdateResolver. */
public class UpdateResolverResponse private constructor(builder: Builder) {
    /** The updated Resolver object. */
    public val resolver: Resolver? = builder.resolver

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateResolverResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The updated Resolver object. */
        public var resolver: Resolver? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateResolverResponse = UpdateResolverResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
