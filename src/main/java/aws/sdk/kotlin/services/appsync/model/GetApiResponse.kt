/*
 * Output of fetching an API, exposing the Api object from the Builder, which may be null.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of GetApi.
 */
public class GetApiResponse private constructor(builder: Builder) {
    /**
     * The Api object.
     */
    public val api: Api? = builder.api

    /**
     * Instances keep identity equality and the default toString, since neither is overridden.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetApiResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var api: Api? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetApiResponse = GetApiResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
