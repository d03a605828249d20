package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of a ListDataSources operation.
 */
public class ListDataSourcesRequest private constructor(builder: Builder) {
    /**
     * The API ID.
     */
    public val apiId: String? = builder.apiId

    /**
     * The maximum number of results that you want the request to return.
     */
    public val maxResults: Int? = builder.maxResults

    /**
     * An identifier that was returned from the previous call to this operation.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * All three fields are optional, so build() never throws; nextToken should come from a
         * previous ListDataSources response.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListDataSourcesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiId: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListDataSourcesRequest = ListDataSourcesRequest(this)

        /**
         * Nothing to correct: apiId stays null when unset, with no placeholder.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
