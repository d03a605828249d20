/*
 * Wraps the Api returned by an UpdateApi call. Instances come from the companion invoke, which
 * runs the caller's block on a new Builder and reads its api value once at build time.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of UpdateApi.
 */
public class UpdateApiResponse private constructor(builder: Builder) {
    /**
     * The Api object.
     */
    public val api: Api? = builder.api

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateApiResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var api: Api? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateApiResponse = UpdateApiResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
