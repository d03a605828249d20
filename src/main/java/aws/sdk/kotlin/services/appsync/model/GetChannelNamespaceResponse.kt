/*
 * Output of a channel namespace lookup, holding the ChannelNamespace object, or null when the
 * Builder never set it.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of GetChannelNamespace.
 */
public class GetChannelNamespaceResponse private constructor(builder: Builder) {
    /**
     * The ChannelNamespace object.
     */
    public val channelNamespace: ChannelNamespace? = builder.channelNamespace

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetChannelNamespaceResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var channelNamespace: ChannelNamespace? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetChannelNamespaceResponse = GetChannelNamespaceResponse(this)

        /**
         * There are no required fields, so the builder is returned unchanged and build cannot fail
         * on missing values.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
