package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes a configuration for a custom domain.
 */
public class DomainNameConfig private constructor(builder: Builder) {
    /** The domain name. */
    public val domainName: String? = builder.domainName

    /** A description of the domain name. */
    public val description: String? = builder.description

    /** The Amazon Resource Name (ARN) of the certificate. */
    public val certificateArn: String? = builder.certificateArn

    /** The domain name that AppSync provides. */
    public val appsyncDomainName: String? = builder.appsyncDomainName

    /** The ID of your Amazon Route 53 hosted zone. */
    public val hostedZoneId: String? = builder.hostedZoneId

    /** The Amazon Resource Name (ARN) of the domain name. */
    public val domainNameArn: String? = builder.domainNameArn

    /** The tags of the domain name. */
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        /**
         * The block runs on a fresh Builder, and all seven members are copied once, at
         * construction. There is no equals or toString override, so equality is by identity.
         */
        public operator fun invoke(block: Builder.() -> Unit): DomainNameConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var domainName: String? = null
        public var description: String? = null
        public var certificateArn: String? = null
        public var appsyncDomainName: String? = null
        public var hostedZoneId: String? = null
        public var domainNameArn: String? = null
        /**
         * The map is stored as given, and null means no tags were set.
         */
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DomainNameConfig = DomainNameConfig(this)

        /**
         * All members are nullable, so no defaults are set and the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
