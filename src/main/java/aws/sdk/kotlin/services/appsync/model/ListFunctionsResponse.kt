package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The response of ListFunctions. */
public class ListFunctionsResponse private constructor(builder: Builder) {
    /** A list of Function objects. */
    public val functions: List<FunctionConfiguration>? = builder.functions

    /** An identifier to pass in the next request to list the next page. */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * functions is held by reference, not copied, so later edits to a mutable list show
         * through.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListFunctionsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** A list of Function objects. */
        public var functions: List<FunctionConfiguration>? = null

        /** An identifier to pass in the next request to list the next page. */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListFunctionsResponse = ListFunctionsResponse(this)

        /**
         * Nothing to correct; both fields may be null together.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
