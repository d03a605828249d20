package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes a channel namespace associated with an Api.
 */
public class ChannelNamespace private constructor(builder: Builder) {
    /**
     * The Api ID.
     */
    public val apiId: String? = builder.apiId

    /**
     * The name of the channel namespace.
     */
    public val name: String? = builder.name

    /**
     * The authorization mode to use for subscribing to messages on the channel namespace.
     */
    public val subscribeAuthModes: List<AuthMode>? = builder.subscribeAuthModes

    /**
     * The authorization mode to use for publishing messages on the channel namespace.
     */
    public val publishAuthModes: List<AuthMode>? = builder.publishAuthModes

    /**
     * The event handler functions that run custom business logic to process published events and subscribe requests.
     */
    public val codeHandlers: String? = builder.codeHandlers

    /**
     * A map with keys of TagKey objects and values of TagValue objects.
     */
    public val tags: Map<String, String>? = builder.tags

    /**
     * The Amazon Resource Name (ARN) for the ChannelNamespace.
     */
    public val channelNamespaceArn: String? = builder.channelNamespaceArn

    /**
     * The date and time that the ChannelNamespace was created.
     */
    public val created: java.time.Instant? = builder.created

    /**
     * The date and time that the ChannelNamespace was last changed.
     */
    public val lastModified: java.time.Instant? = builder.lastModified

    /**
     * The configuration for the OnPublish and OnSubscribe handlers.
     */
    public val handlerConfigs: HandlerConfigs? = builder.handlerConfigs

    /**
     * Every field is optional. With no equals override, namespaces compare by reference.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ChannelNamespace = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiId: String? = null
        public var name: String? = null
        /**
         * Each AuthMode in these lists already holds a non-null authType, because AuthMode's build
         * requires it.
         */
        public var subscribeAuthModes: List<AuthMode>? = null
        public var publishAuthModes: List<AuthMode>? = null
        public var codeHandlers: String? = null
        public var tags: Map<String, String>? = null
        public var channelNamespaceArn: String? = null
        /**
         * created and lastModified use java.time.Instant.
         */
        public var created: java.time.Instant? = null
        public var lastModified: java.time.Instant? = null
        public var handlerConfigs: HandlerConfigs? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ChannelNamespace = ChannelNamespace(this)

        /**
         * No defaults are applied; every field may stay null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
