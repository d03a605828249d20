package aws.sdk.kotlin.services.appsync.model

/**
 * The type of a GraphQL API: a standard GraphQL API or a merged API.
 */
public sealed class GraphQlApiType {
    public abstract val value: String

    public object Graphql : GraphQlApiType() {
        override val value: String = "GRAPHQL"
    }

    public object Merged : GraphQlApiType() {
        override val value: String = "MERGED"
    }

    /**
     * Data class, so SdkUnknown("GRAPHQL") is equal by value to its own kind but never to Graphql.
     */
    public data class SdkUnknown(override val value: String) : GraphQlApiType()

    public companion object {
        /**
         * Maps a wire value to its GraphQlApiType; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): GraphQlApiType = when (value) {
            "GRAPHQL" -> Graphql
            "MERGED" -> Merged
            else -> SdkUnknown(value)
        }
    }
}
