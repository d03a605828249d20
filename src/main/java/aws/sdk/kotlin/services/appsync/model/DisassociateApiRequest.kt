/*
 * Carries the domain name for a DisassociateApi call; the single field is nullable and build
 * accepts it unset.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of DisassociateApi.
 */
public class DisassociateApiRequest private constructor(builder: Builder) {
    /** The domain name. */
    public val domainName: String? = builder.domainName

    /**
     * An empty block yields a request whose domainName is null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DisassociateApiRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var domainName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DisassociateApiRequest = DisassociateApiRequest(this)

        /**
         * Returns this; there is no required field to default.
         */
        internal fun correctErrors(): Builder = this
    }
}
