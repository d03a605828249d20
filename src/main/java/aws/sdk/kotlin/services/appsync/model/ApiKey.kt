package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes an API key.
 */
public class ApiKey private constructor(builder: Builder) {
    /** The API key ID. */
    public val id: String? = builder.id

    /** A description of the purpose of the API key. */
    public val description: String? = builder.description

    /** The time after which the API key expires, in seconds since the epoch, rounded down to the nearest hour. */
    public val expires: Long? = builder.expires

    /** The time after which the API key is deleted, in seconds since the epoch, rounded down to the nearest hour. */
    public val deletes: Long? = builder.deletes

    /**
     * With no equals override, two keys with equal fields are still different objects for
     * comparison.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ApiKey = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var id: String? = null
        public var description: String? = null
        /**
         * The builder does no hour rounding. 1700003599 is stored as is, while the hour-aligned
         * value would be 1700002800.
         */
        public var expires: Long? = null
        public var deletes: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ApiKey = ApiKey(this)

        /**
         * Returns the builder unchanged; unset fields stay null.
         */
        internal fun correctErrors(): Builder = this
    }
}
