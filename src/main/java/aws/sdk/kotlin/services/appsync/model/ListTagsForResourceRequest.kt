/*
 * Carries the resource ARN for a ListTagsForResource call as an immutable value built by running a
 * block on a Builder. resourceArn is nullable and is not checked here, so an empty block builds a
 * request whose ARN is null.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of ListTagsForResource.
 */
public class ListTagsForResourceRequest private constructor(builder: Builder) {
    /**
     * The GraphqlApi Amazon Resource Name (ARN).
     */
    public val resourceArn: String? = builder.resourceArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListTagsForResourceRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var resourceArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListTagsForResourceRequest = ListTagsForResourceRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
