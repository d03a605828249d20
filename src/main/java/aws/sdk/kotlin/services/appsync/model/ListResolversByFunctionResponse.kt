package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The response of ListResolversByFunction. */
public class ListResolversByFunctionResponse private constructor(builder: Builder) {
    /** An identifier to pass in the next request to list the next page. */
    public val nextToken: String? = builder.nextToken

    /** The list of resolvers. */
    public val resolvers: List<Resolver>? = builder.resolvers

    public companion object {
        /**
         * resolvers is kept by reference without copying, so later edits to a mutable list show
         * through this response.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListResolversByFunctionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** An identifier to pass in the next request to list the next page. */
        public var nextToken: String? = null

        /** The list of resolvers. */
        public var resolvers: List<Resolver>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListResolversByFunctionResponse = ListResolversByFunctionResponse(this)

        /**
         * Nothing to correct; both fields may be null together.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
