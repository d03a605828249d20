package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of ListDomainNames.
 */
public class ListDomainNamesResponse private constructor(builder: Builder) {
    /** Lists configurations for multiple domain names. */
    public val domainNameConfigs: List<DomainNameConfig>? = builder.domainNameConfigs

    /** The token for the next page of results, or null when there is none. */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * domainNameConfigs is held by reference, not copied, so later edits to a mutable list
         * show through.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListDomainNamesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var domainNameConfigs: List<DomainNameConfig>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListDomainNamesResponse = ListDomainNamesResponse(this)

        /**
         * Nothing to correct; a response with both fields null still builds.
         */
        internal fun correctErrors(): Builder = this
    }
}
