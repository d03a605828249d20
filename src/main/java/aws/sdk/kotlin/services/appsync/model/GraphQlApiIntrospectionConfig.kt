package aws.sdk.kotlin.services.appsync.model

/**
 * Whether introspection queries are enabled for a GraphQL API.
 */
public sealed class GraphQlApiIntrospectionConfig {
    public abstract val value: String

    public object Disabled : GraphQlApiIntrospectionConfig() {
        override val value: String = "DISABLED"
    }

    public object Enabled : GraphQlApiIntrospectionConfig() {
        override val value: String = "ENABLED"
    }

    public data class SdkUnknown(override val value: String) : GraphQlApiIntrospectionConfig()

    /**
     * Matching is exact and case-sensitive: "enabled" yields SdkUnknown("enabled").
     */
    public companion object {
        /**
         * Maps a wire value to its GraphQlApiIntrospectionConfig; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): GraphQlApiIntrospectionConfig = when (value) {
            "DISABLED" -> Disabled
            "ENABLED" -> Enabled
            else -> SdkUnknown(value)
        }
    }
}
