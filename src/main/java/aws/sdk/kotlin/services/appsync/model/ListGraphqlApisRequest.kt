package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of ListGraphqlApis.
 */
public class ListGraphqlApisRequest private constructor(builder: Builder) {
    /**
     * The value that indicates whether the GraphQL API is a standard API or merged API.
     */
    public val apiType: GraphQlApiType? = builder.apiType

    /**
     * The maximum number of results that you want the request to return.
     */
    public val maxResults: Int? = builder.maxResults

    /**
     * An identifier that was returned from the previous call to this operation.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * The account owner of the GraphQL API.
     */
    public val owner: Ownership? = builder.owner

    public companion object {
        /**
         * All four fields are optional, so an empty block still builds a request.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListGraphqlApisRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiType: GraphQlApiType? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var owner: Ownership? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListGraphqlApisRequest = ListGraphqlApisRequest(this)

        /**
         * Nothing to correct: apiType and owner stay null when unset, with no unknown marker like
         * the one HandlerConfig uses.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
