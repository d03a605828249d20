package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of ListChannelNamespaces.
 */
public class ListChannelNamespacesRequest private constructor(builder: Builder) {
    /**
     * The Api ID.
     */
    public val apiId: String? = builder.apiId

    /**
     * The maximum number of results that you want the request to return.
     */
    public val maxResults: Int? = builder.maxResults

    /**
     * An identifier to be passed in the next request to return the next set of items.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * apiId is nullable here, so building without it succeeds; nothing in this class enforces
         * it.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListChannelNamespacesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiId: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListChannelNamespacesRequest = ListChannelNamespacesRequest(this)

        /**
         * Leaves apiId null if unset; unlike required fields elsewhere, no placeholder is filled
         * in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
