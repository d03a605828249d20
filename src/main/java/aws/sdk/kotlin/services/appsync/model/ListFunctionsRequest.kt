package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The request of ListFunctions. */
public class ListFunctionsRequest private constructor(builder: Builder) {
    /** The ID of the API. */
    public val apiId: String? = builder.apiId

    /** The maximum number of results to return. */
    public val maxResults: Int? = builder.maxResults

    /** An identifier from a previous call, to list the next page. */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * Every field is nullable, so an empty block builds; apiId is not checked here.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListFunctionsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the API. */
        public var apiId: String? = null

        /** The maximum number of results to return. */
        public var maxResults: Int? = null

        /** An identifier from a previous call, to list the next page. */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListFunctionsRequest = ListFunctionsRequest(this)

        /**
         * Nothing to correct: apiId stays null if unset rather than being filled with a
         * placeholder.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
