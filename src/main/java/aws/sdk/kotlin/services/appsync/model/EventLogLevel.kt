/*
 * Closed set of Event API log levels. Each level carries its wire string in value, and SdkUnknown
 * keeps any string that is not recognized.
 */
package aws.sdk.kotlin.services.appsync.model

/**
 * The logging level of an Event API.
 */
public sealed class EventLogLevel {
    public abstract val value: String

    /**
     * Printing gives the wire string itself, for example "DEBUG" for Debug.
     */
    override fun toString(): String = value

    public object All : EventLogLevel() {
        override val value: String = "ALL"
    }

    public object Debug : EventLogLevel() {
        override val value: String = "DEBUG"
    }

    public object Error : EventLogLevel() {
        override val value: String = "ERROR"
    }

    public object Info : EventLogLevel() {
        override val value: String = "INFO"
    }

    public object None : EventLogLevel() {
        override val value: String = "NONE"
    }

    /**
     * Being a data class, two SdkUnknown with the same string are equal, yet SdkUnknown("ALL")
     * never equals All.
     */
    public data class SdkUnknown(override val value: String) : EventLogLevel()

    public companion object {
        /**
         * Maps a wire value to its EventLogLevel; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): EventLogLevel = when (value) {
            "ALL" -> All
            "DEBUG" -> Debug
            "ERROR" -> Error
            "INFO" -> Info
            "NONE" -> None
            else -> SdkUnknown(value)
        }
    }
}
