/*
 * Holds the ChannelNamespace produced by CreateChannelNamespace as a read-only value. A caller
 * builds it through the companion invoke, whose block sets the Builder's mutable field before
 * build copies it.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of CreateChannelNamespace.
 */
public class CreateChannelNamespaceResponse private constructor(builder: Builder) {
    /**
     * The ChannelNamespace object.
     */
    public val channelNamespace: ChannelNamespace? = builder.channelNamespace

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateChannelNamespaceResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var channelNamespace: ChannelNamespace? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateChannelNamespaceResponse = CreateChannelNamespaceResponse(this)

        /**
         * Leaves the builder as it is, because channelNamespace may be null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
