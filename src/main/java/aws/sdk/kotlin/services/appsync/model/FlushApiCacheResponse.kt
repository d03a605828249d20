/*
 * Empty output of a cache flush; its Builder holds no fields, so invoke yields a field-less
 * instance whatever the block does.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of FlushApiCache.
 */
public class FlushApiCacheResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): FlushApiCacheResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FlushApiCacheResponse = FlushApiCacheResponse(this)

        /**
         * There is nothing to correct, because the builder has no fields.
         */
        internal fun correctErrors(): Builder = this
    }
}
