package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of CreateApiKey.
 */
public class CreateApiKeyRequest private constructor(builder: Builder) {
    /** The API ID. */
    public val apiId: String? = builder.apiId

    /** A description of the purpose of the API key. */
    public val description: String? = builder.description

    /** The time after which the API key expires, in seconds since the epoch, rounded down to the nearest hour. */
    public val expires: Long? = builder.expires

    /**
     * Building never throws, and an unset field stays null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateApiKeyRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiId: String? = null
        public var description: String? = null
        /**
         * Seconds since the epoch, not milliseconds.
         */
        public var expires: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateApiKeyRequest = CreateApiKeyRequest(this)

        /**
         * All three fields are optional, so nothing is filled in.
         */
        internal fun correctErrors(): Builder = this
    }
}
