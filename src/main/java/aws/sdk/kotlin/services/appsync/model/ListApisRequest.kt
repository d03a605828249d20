package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of ListApis.
 */
public class ListApisRequest private constructor(builder: Builder) {
    /**
     * The maximum number of results that you want the request to return.
     */
    public val maxResults: Int? = builder.maxResults

    /**
     * An identifier to be passed in the next request to return the next set of items.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * Both fields are optional; leave nextToken null at first and pass the previous response's
         * nextToken for later pages.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListApisRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListApisRequest = ListApisRequest(this)

        /**
         * Nothing to correct, as every field is nullable.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
