/*
 * Output of a cache lookup, wrapping an optional ApiCache that build takes from the Builder.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of GetApiCache.
 */
public class GetApiCacheResponse private constructor(builder: Builder) {
    /** The ApiCache object. */
    public val apiCache: ApiCache? = builder.apiCache

    /**
     * There is no equals override here, so comparison is by identity even when two responses wrap
     * the same ApiCache.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetApiCacheResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiCache: ApiCache? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetApiCacheResponse = GetApiCacheResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
