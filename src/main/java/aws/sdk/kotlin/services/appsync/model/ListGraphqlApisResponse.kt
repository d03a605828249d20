package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of ListGraphqlApis.
 */
public class ListGraphqlApisResponse private constructor(builder: Builder) {
    /**
     * The GraphqlApi objects.
     */
    public val graphqlApis: List<GraphqlApi>? = builder.graphqlApis

    /**
     * An identifier to pass in the next request to this operation to return the next set of items in the list.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * graphqlApis is kept by reference, not copied, so later edits to a mutable list show
         * through.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListGraphqlApisResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var graphqlApis: List<GraphqlApi>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListGraphqlApisResponse = ListGraphqlApisResponse(this)

        /**
         * Nothing to correct; both fields may be null together.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
