package aws.sdk.kotlin.services.appsync.model

/** The conflict detection strategy of a versioned data source. */
public sealed class ConflictDetectionType {
    public abstract val value: String

    /**
     * Returns the wire value, such as "VERSION", not the object name.
     */
    override fun toString(): String = value

    public object None : ConflictDetectionType() {
        override val value: String = "NONE"
    }

    public object Version : ConflictDetectionType() {
        override val value: String = "VERSION"
    }

    /**
     * Holds any value fromValue does not know, so it still reaches callers unchanged.
     */
    public data class SdkUnknown(override val value: String) : ConflictDetectionType()

    public companion object {
        /** Maps a wire value to its ConflictDetectionType; any other value gives SdkUnknown. */
        public fun fromValue(value: String): ConflictDetectionType = when (value) {
            "NONE" -> None
            "VERSION" -> Version
            else -> SdkUnknown(value)
        }
    }
}
