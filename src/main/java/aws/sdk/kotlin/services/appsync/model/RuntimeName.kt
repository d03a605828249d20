package aws.sdk.kotlin.services.appsync.model

/** The name of a resolver or function runtime. */
public sealed class RuntimeName {
    public abstract val value: String

    /**
     * Returns the wire value, e.g. "APPSYNC_JS", rather than the default object text.
     */
    override fun toString(): String = value

    public object AppsyncJs : RuntimeName() {
        override val value: String = "APPSYNC_JS"
    }

    /**
     * Keeps any runtime name other than APPSYNC_JS, with its text intact.
     */
    public data class SdkUnknown(override val value: String) : RuntimeName()

    public companion object {
        /** Maps a wire value to its RuntimeName; any other value gives SdkUnknown. */
        public fun fromValue(value: String): RuntimeName = when (value) {
            "APPSYNC_JS" -> AppsyncJs
            else -> SdkUnknown(value)
        }
    }
}
