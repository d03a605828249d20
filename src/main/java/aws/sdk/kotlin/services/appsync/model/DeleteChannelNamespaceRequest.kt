/*
 * Names a channel namespace to delete by pairing an Api ID with the namespace name; both are
 * nullable, so the type itself enforces neither.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of DeleteChannelNamespace.
 */
public class DeleteChannelNamespaceRequest private constructor(builder: Builder) {
    /**
     * The Api ID.
     */
    public val apiId: String? = builder.apiId

    /**
     * The name of the channel namespace.
     */
    public val name: String? = builder.name

    /**
     * Builds from whatever the block set; an empty block gives a request with apiId and name both
     * null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteChannelNamespaceRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiId: String? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteChannelNamespaceRequest = DeleteChannelNamespaceRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
