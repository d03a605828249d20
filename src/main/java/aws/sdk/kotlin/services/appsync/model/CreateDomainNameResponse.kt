/*
 * Holds the DomainNameConfig returned by CreateDomainName. The companion invoke runs the block on
 * a new Builder, and build copies the config, which may be null, into a read-only property.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of CreateDomainName.
 */
public class CreateDomainNameResponse private constructor(builder: Builder) {
    /** The configuration of the domain name. */
    public val domainNameConfig: DomainNameConfig? = builder.domainNameConfig

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateDomainNameResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var domainNameConfig: DomainNameConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateDomainNameResponse = CreateDomainNameResponse(this)

        /**
         * Returns this unchanged, since no field needs a default.
         */
        internal fun correctErrors(): Builder = this
    }
}
