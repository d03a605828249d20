/*
 * Carries the API ID and the API key ID for a DeleteApiKey call; both are nullable and build adds
 * no check, so either may be null.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of DeleteApiKey.
 */
public class DeleteApiKeyRequest private constructor(builder: Builder) {
    /** The API ID. */
    public val apiId: String? = builder.apiId

    /** The ID for the API key. */
    public val id: String? = builder.id

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteApiKeyRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiId: String? = null
        public var id: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteApiKeyRequest = DeleteApiKeyRequest(this)

        /**
         * Leaves both fields as they are; with no required fields there is nothing to fill.
         */
        internal fun correctErrors(): Builder = this
    }
}
