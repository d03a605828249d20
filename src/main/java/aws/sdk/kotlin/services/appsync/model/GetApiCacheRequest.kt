/*
 * Input asking for an API's cache, holding one optional API ID that is read from the Builder when
 * build runs.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of GetApiCache.
 */
public class GetApiCacheRequest private constructor(builder: Builder) {
    /** The API ID. */
    public val apiId: String? = builder.apiId

    /**
     * Each call starts from a fresh Builder.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetApiCacheRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetApiCacheRequest = GetApiCacheRequest(this)

        /**
         * Returns the builder unchanged, so a null apiId still builds.
         */
        internal fun correctErrors(): Builder = this
    }
}
