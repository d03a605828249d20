package aws.sdk.kotlin.services.appsync.model

/**
 * Whether a GraphQL API is reachable through a public endpoint or only from a VPC.
 */
public sealed class GraphQlApiVisibility {
    public abstract val value: String

    public object Global : GraphQlApiVisibility() {
        override val value: String = "GLOBAL"
    }

    public object Private : GraphQlApiVisibility() {
        override val value: String = "PRIVATE"
    }

    public data class SdkUnknown(override val value: String) : GraphQlApiVisibility()

    /**
     * Matching is exact and case-sensitive: "private" yields SdkUnknown("private").
     */
    public companion object {
        /**
         * Maps a wire value to its GraphQlApiVisibility; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): GraphQlApiVisibility = when (value) {
            "GLOBAL" -> Global
            "PRIVATE" -> Private
            else -> SdkUnknown(value)
        }
    }
}
