package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The request of ListSourceApiAssociations.
 */
public class ListSourceApiAssociationsRequest private constructor(builder: Builder) {
    /**
     * The API ID.
     */
    public val apiId: String? = builder.apiId

    /**
     * The maximum number of results that you want the request to return.
     */
    public val maxResults: Int? = builder.maxResults

    /**
     * An identifier that was returned from the previous call to this operation, which you can use to return the next set of items in the list.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * All fields are optional, so the block may set nothing; apiId is not enforced in this
         * class.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListSourceApiAssociationsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiId: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListSourceApiAssociationsRequest = ListSourceApiAssociationsRequest(this)

        /**
         * Nothing to correct: apiId stays null when unset, with no placeholder.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
