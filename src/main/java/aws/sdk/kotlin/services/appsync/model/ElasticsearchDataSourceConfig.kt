/*
 * Holds an OpenSearch data source's region and endpoint, both optional, with value-based equals,
 * hashCode and toString over those two fields.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes an OpenSearch data source configuration (the former Elasticsearch form).
 */
public class ElasticsearchDataSourceConfig private constructor(builder: Builder) {
    /**
     * The Amazon Web Services Region.
     */
    public val awsRegion: String? = builder.awsRegion

    /**
     * The endpoint.
     */
    public val endpoint: String? = builder.endpoint

    override fun toString(): String = "ElasticsearchDataSourceConfig(awsRegion=$awsRegion, endpoint=$endpoint)"

    /**
     * Starts from the region's hash or 0 and folds in the endpoint's; with both null the result is
     * 31 * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = awsRegion?.hashCode() ?: 0
        result = 31 * result + (endpoint?.hashCode() ?: 0)
        return result
    }

    /**
     * Two configs with matching strings, or with both fields null, are equal even when built
     * separately.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is ElasticsearchDataSourceConfig && awsRegion == other.awsRegion && endpoint == other.endpoint)

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ElasticsearchDataSourceConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var awsRegion: String? = null
        public var endpoint: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ElasticsearchDataSourceConfig = ElasticsearchDataSourceConfig(this)

        /**
         * No required fields, so nothing is defaulted.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
