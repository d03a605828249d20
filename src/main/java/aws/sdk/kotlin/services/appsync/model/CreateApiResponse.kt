/*
 * Carries the Api object returned by CreateApi. The companion invoke runs the caller's block on a
 * new Builder and then builds, and api may be null.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of CreateApi.
 */
public class CreateApiResponse private constructor(builder: Builder) {
    /**
     * The Api object.
     */
    public val api: Api? = builder.api

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateApiResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var api: Api? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateApiResponse = CreateApiResponse(this)

        /**
         * There is nothing to default, because api is optional.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
