package aws.sdk.kotlin.services.appsync.model

/**
 * The source type of a relational database data source.
 */
public sealed class RelationalDatabaseSourceType {
    public abstract val value: String

    /**
     * Returns the raw wire value, e.g. "RDS_HTTP_ENDPOINT", rather than the object's default text.
     */
    override fun toString(): String = value

    public object RdsHttpEndpoint : RelationalDatabaseSourceType() {
        override val value: String = "RDS_HTTP_ENDPOINT"
    }

    /**
     * Keeps any value other than RDS_HTTP_ENDPOINT, so it reads back unchanged.
     */
    public data class SdkUnknown(override val value: String) : RelationalDatabaseSourceType()

    public companion object {
        /**
         * Maps a wire value to its RelationalDatabaseSourceType; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): RelationalDatabaseSourceType = when (value) {
            "RDS_HTTP_ENDPOINT" -> RdsHttpEndpoint
            else -> SdkUnknown(value)
        }
    }
}
