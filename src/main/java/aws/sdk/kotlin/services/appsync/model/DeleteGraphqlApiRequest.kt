/*
 * Carries the API ID for a DeleteGraphqlApi call, assembled through the invoke block with apiId
 * left null if unset.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of DeleteGraphqlApi.
 */
public class DeleteGraphqlApiRequest private constructor(builder: Builder) {
    /**
     * The API ID.
     */
    public val apiId: String? = builder.apiId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteGraphqlApiRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteGraphqlApiRequest = DeleteGraphqlApiRequest(this)

        /**
         * The apply block is empty, so the builder and its apiId come back unchanged.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
