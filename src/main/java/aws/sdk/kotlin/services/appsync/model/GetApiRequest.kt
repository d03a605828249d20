/*
 * Input for fetching an API by ID; the ID is optional at build time, so null is accepted.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of GetApi.
 */
public class GetApiRequest private constructor(builder: Builder) {
    /**
     * The Api ID.
     */
    public val apiId: String? = builder.apiId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetApiRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetApiRequest = GetApiRequest(this)

        /**
         * No defaults are filled in; the builder comes back as it is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
