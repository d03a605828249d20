package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of ListChannelNamespaces.
 */
public class ListChannelNamespacesResponse private constructor(builder: Builder) {
    /**
     * The ChannelNamespace objects.
     */
    public val channelNamespaces: List<ChannelNamespace>? = builder.channelNamespaces

    /**
     * An identifier to be passed in the next request to return the next set of items.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * The list is assigned as given without copying, so a mutable list changed later is seen
         * through this response.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListChannelNamespacesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var channelNamespaces: List<ChannelNamespace>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListChannelNamespacesResponse = ListChannelNamespacesResponse(this)

        /**
         * Nothing to correct; both fields are nullable, so an empty response still builds.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
