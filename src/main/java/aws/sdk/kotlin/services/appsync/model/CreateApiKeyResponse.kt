/*
 * Wraps the ApiKey returned by CreateApiKey in an immutable object. Callers fill a Builder through
 * the companion invoke, and apiKey may stay null.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of CreateApiKey.
 */
public class CreateApiKeyResponse private constructor(builder: Builder) {
    /** The API key. */
    public val apiKey: ApiKey? = builder.apiKey

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateApiKeyResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiKey: ApiKey? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateApiKeyResponse = CreateApiKeyResponse(this)

        /**
         * Returns the builder unchanged, since no field is required.
         */
        internal fun correctErrors(): Builder = this
    }
}
