package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The caching configuration of a resolver. */
public class CachingConfig private constructor(builder: Builder) {
    /** The caching keys of the resolver. */
    public val cachingKeys: List<String>? = builder.cachingKeys

    /** The TTL in seconds of a resolver's cached entries. */
    public val ttl: Long = requireNotNull(builder.ttl) { "A non-null value must be provided for ttl" }

    /**
     * build fails when ttl is null unless correctErrors filled it first. cachingKeys may be null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CachingConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The caching keys of the resolver. */
        public var cachingKeys: List<String>? = null

        /** The TTL in seconds of a resolver's cached entries. */
        public var ttl: Long? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException if ttl is null.
         */
        @PublishedApi
        internal fun build(): CachingConfig = CachingConfig(this)

        internal fun correctErrors(): Builder = apply {
            // A missing ttl becomes 0 instead of failing build, so a built config cannot tell an
            // absent ttl from an explicit 0.
            if (ttl == null) ttl = 0L
        }
    }
}
