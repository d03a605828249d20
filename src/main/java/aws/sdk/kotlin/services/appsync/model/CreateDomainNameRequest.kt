package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of CreateDomainName.
 */
public class CreateDomainNameRequest private constructor(builder: Builder) {
    /** The domain name. */
    public val domainName: String? = builder.domainName

    /** The Amazon Resource Name (ARN) of the certificate. */
    public val certificateArn: String? = builder.certificateArn

    /** A description of the domain name. */
    public val description: String? = builder.description

    /** The tags of the domain name. */
    public val tags: Map<String, String>? = builder.tags

    /**
     * All fields are optional, so build never throws, even with no domainName.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateDomainNameRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var domainName: String? = null
        public var certificateArn: String? = null
        public var description: String? = null
        /**
         * Kept as given, with no check on keys or values here.
         */
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateDomainNameRequest = CreateDomainNameRequest(this)

        /**
         * Nothing is filled in, and nulls stay null.
         */
        internal fun correctErrors(): Builder = this
    }
}
