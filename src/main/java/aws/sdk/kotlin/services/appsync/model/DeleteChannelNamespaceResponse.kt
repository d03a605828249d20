/*
 * Represents the empty output of DeleteChannelNamespace; its builder has no properties, so the
 * invoke block has nothing to set.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of DeleteChannelNamespace.
 */
public class DeleteChannelNamespaceResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteChannelNamespaceResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteChannelNamespaceResponse = DeleteChannelNamespaceResponse(this)

        /**
         * Returns the builder as is, having no fields to correct.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
