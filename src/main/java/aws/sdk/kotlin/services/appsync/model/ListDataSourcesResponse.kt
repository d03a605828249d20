package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of a ListDataSources operation.
 */
public class ListDataSourcesResponse private constructor(builder: Builder) {
    /**
     * The DataSource objects.
     */
    public val dataSources: List<DataSource>? = builder.dataSources

    /**
     * An identifier to pass in the next request to this operation to return the next set of items in the list.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * dataSources is kept by reference, not copied, so later changes to a mutable list show
         * through.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListDataSourcesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var dataSources: List<DataSource>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListDataSourcesResponse = ListDataSourcesResponse(this)

        /**
         * Nothing to correct; both fields may be null together.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
