/*
 * Carries the domain name for a DeleteDomainName call; domainName is nullable and build accepts it
 * unset.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of DeleteDomainName.
 */
public class DeleteDomainNameRequest private constructor(builder: Builder) {
    /** The domain name. */
    public val domainName: String? = builder.domainName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteDomainNameRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Unset by default; the built request reports null if the block leaves it alone.
         */
        public var domainName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteDomainNameRequest = DeleteDomainNameRequest(this)

        /**
         * Returns this without changes, since domainName has no default to fill.
         */
        internal fun correctErrors(): Builder = this
    }
}
