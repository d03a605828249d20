/*
 * Input naming one channel namespace by API ID and namespace name. Both values stay nullable, and
 * build passes them to the constructor without checks.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of GetChannelNamespace.
 */
public class GetChannelNamespaceRequest private constructor(builder: Builder) {
    /**
     * The Api ID.
     */
    public val apiId: String? = builder.apiId

    /**
     * The name of the channel namespace.
     */
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetChannelNamespaceRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Both properties start as null, and build reads whatever is set when it runs, so later
         * Builder changes do not affect a request that is already built.
         */
        public var apiId: String? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetChannelNamespaceRequest = GetChannelNamespaceRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
