package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of ListDomainNames.
 */
public class ListDomainNamesRequest private constructor(builder: Builder) {
    /** The maximum number of results to return. */
    public val maxResults: Int? = builder.maxResults

    /** The token for the next page of results, from a previous call. */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * Both fields are optional, so an empty block still builds; nextToken should come from a
         * previous response.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListDomainNamesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListDomainNamesRequest = ListDomainNamesRequest(this)

        /**
         * Nothing to correct; every field is nullable.
         */
        internal fun correctErrors(): Builder = this
    }
}
