/*
 * Closed set of field log levels for a GraphQL API. Each known level is a singleton holding its
 * wire string, and SdkUnknown holds any other string.
 */
package aws.sdk.kotlin.services.appsync.model

/**
 * The field logging level of a GraphQL API.
 */
public sealed class FieldLogLevel {
    /**
     * There is no toString override here, so read value to get the wire string; only SdkUnknown
     * prints it, as SdkUnknown(value=...).
     */
    public abstract val value: String

    public object All : FieldLogLevel() {
        override val value: String = "ALL"
    }

    public object Debug : FieldLogLevel() {
        override val value: String = "DEBUG"
    }

    public object Error : FieldLogLevel() {
        override val value: String = "ERROR"
    }

    public object Info : FieldLogLevel() {
        override val value: String = "INFO"
    }

    public object None : FieldLogLevel() {
        override val value: String = "NONE"
    }

    public data class SdkUnknown(override val value: String) : FieldLogLevel()

    /**
     * Matching in fromValue is exact and case-sensitive, so "info" gives SdkUnknown("info"), not
     * Info.
     */
    public companion object {
        /**
         * Maps a wire value to its FieldLogLevel; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): FieldLogLevel = when (value) {
            "ALL" -> All
            "DEBUG" -> Debug
            "ERROR" -> Error
            "INFO" -> Info
            "NONE" -> None
            else -> SdkUnknown(value)
        }
    }
}
