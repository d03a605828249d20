package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of ListApis.
 */
public class ListApisResponse private constructor(builder: Builder) {
    /**
     * The Api objects.
     */
    public val apis: List<Api>? = builder.apis

    /**
     * An identifier to be passed in the next request to return the next set of items.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * The apis list is kept by reference, not copied, so later edits to a mutable list show
         * through this response.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListApisResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apis: List<Api>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListApisResponse = ListApisResponse(this)

        /**
         * Nothing to correct: every field is nullable.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
