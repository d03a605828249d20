/*
 * Models the data source type as a closed set of singleton objects, each carrying its wire string
 * in value, plus SdkUnknown for any string the set does not name. fromValue turns a wire string
 * into a case, and toString gives the same string back.
 */
package aws.sdk.kotlin.services.appsync.model

/**
 * The type of a data source.
 */
public sealed class DataSourceType {
    public abstract val value: String

    /**
     * Printing a case yields only its wire string, for example AwsLambda prints as AWS_LAMBDA
     * rather than the object name.
     */
    override fun toString(): String = value

    public object AwsLambda : DataSourceType() {
        override val value: String = "AWS_LAMBDA"
    }

    public object AmazonDynamodb : DataSourceType() {
        override val value: String = "AMAZON_DYNAMODB"
    }

    public object AmazonElasticsearch : DataSourceType() {
        override val value: String = "AMAZON_ELASTICSEARCH"
    }

    public object None : DataSourceType() {
        override val value: String = "NONE"
    }

    public object Http : DataSourceType() {
        override val value: String = "HTTP"
    }

    public object RelationalDatabase : DataSourceType() {
        override val value: String = "RELATIONAL_DATABASE"
    }

    public object AmazonOpensearchService : DataSourceType() {
        override val value: String = "AMAZON_OPENSEARCH_SERVICE"
    }

    public object AmazonEventbridge : DataSourceType() {
        override val value: String = "AMAZON_EVENTBRIDGE"
    }

    public object AmazonBedrockRuntime : DataSourceType() {
        override val value: String = "AMAZON_BEDROCK_RUNTIME"
    }

    /**
     * Being a data class, two SdkUnknown instances are equal when their strings match, but
     * SdkUnknown("HTTP") is never equal to the Http object.
     */
    public data class SdkUnknown(override val value: String) : DataSourceType()

    /**
     * Matching in fromValue is exact and case-sensitive: "HTTP" gives Http, while "http" gives
     * SdkUnknown("http").
     */
    public companion object {
        /**
         * Maps a wire value to its DataSourceType; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): DataSourceType = when (value) {
            "AWS_LAMBDA" -> AwsLambda
            "AMAZON_DYNAMODB" -> AmazonDynamodb
            "AMAZON_ELASTICSEARCH" -> AmazonElasticsearch
            "NONE" -> None
            "HTTP" -> Http
            "RELATIONAL_DATABASE" -> RelationalDatabase
            "AMAZON_OPENSEARCH_SERVICE" -> AmazonOpensearchService
            "AMAZON_EVENTBRIDGE" -> AmazonEventbridge
            "AMAZON_BEDROCK_RUNTIME" -> AmazonBedrockRuntime
            else -> SdkUnknown(value)
        }
    }
}
