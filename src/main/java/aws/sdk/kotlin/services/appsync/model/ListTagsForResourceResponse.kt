/*
 * Holds the tag map returned when listing a resource's tags. Callers fill a Builder inside the
 * companion invoke block, and build copies the Builder's tags reference into the immutable
 * response.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of ListTagsForResource.
 */
public class ListTagsForResourceResponse private constructor(builder: Builder) {
    /**
     * A TagMap object.
     */
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListTagsForResourceResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListTagsForResourceResponse = ListTagsForResourceResponse(this)

        /**
         * Returns the Builder unchanged, so tags may stay null.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
