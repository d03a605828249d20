package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The response of ListSourceApiAssociations.
 */
public class ListSourceApiAssociationsResponse private constructor(builder: Builder) {
    /**
     * An identifier that can be used to return the next set of items in the list.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * The SourceApiAssociationSummary object data.
     */
    public val sourceApiAssociationSummaries: List<SourceApiAssociationSummary>? = builder.sourceApiAssociationSummaries

    public companion object {
        /**
         * The summaries list is kept by reference, not copied, so later edits to a mutable list
         * show through.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListSourceApiAssociationsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var sourceApiAssociationSummaries: List<SourceApiAssociationSummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListSourceApiAssociationsResponse = ListSourceApiAssociationsResponse(this)

        /**
         * Nothing to correct; both fields may be null together.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
