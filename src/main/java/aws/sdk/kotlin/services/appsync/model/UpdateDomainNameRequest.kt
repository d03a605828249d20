/*
 * Carries the domain name and its new description for an UpdateDomainName call. The companion
 * invoke creates a Builder, applies the caller's block and builds, and any field left unset stays
 * null.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of UpdateDomainName.
 */
public class UpdateDomainNameRequest private constructor(builder: Builder) {
    /** The domain name. */
    public val domainName: String? = builder.domainName

    /** A description of the domain name. */
    public val description: String? = builder.description

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateDomainNameRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var domainName: String? = null
        public var description: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateDomainNameRequest = UpdateDomainNameRequest(this)

        /**
         * Returns the builder as it is, without filling in or checking any field.
         */
        internal fun correctErrors(): Builder = this
    }
}
