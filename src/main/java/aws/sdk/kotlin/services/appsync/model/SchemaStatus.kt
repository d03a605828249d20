/*
 * Models a schema status as a closed set of six known values plus SdkUnknown, which keeps any
 * other wire string. fromValue matches exact, case-sensitive strings, so "active" becomes
 * SdkUnknown("active").
 */
package aws.sdk.kotlin.services.appsync.model

/** The status of a schema creation operation. */
public sealed class SchemaStatus {
    /**
     * Each known object returns the exact string that fromValue maps back to it.
     */
    public abstract val value: String

    public object Active : SchemaStatus() {
        override val value: String = "ACTIVE"
    }

    public object Deleting : SchemaStatus() {
        override val value: String = "DELETING"
    }

    public object Failed : SchemaStatus() {
        override val value: String = "FAILED"
    }

    public object NotApplicable : SchemaStatus() {
        override val value: String = "NOT_APPLICABLE"
    }

    public object Processing : SchemaStatus() {
        override val value: String = "PROCESSING"
    }

    public object Success : SchemaStatus() {
        override val value: String = "SUCCESS"
    }

    /**
     * Instances with the same string are equal, but SdkUnknown("ACTIVE") built directly is not
     * equal to Active; only fromValue yields the known objects.
     */
    public data class SdkUnknown(override val value: String) : SchemaStatus()

    public companion object {
        /** Maps a wire value to its SchemaStatus; any other value gives SdkUnknown. */
        public fun fromValue(value: String): SchemaStatus = when (value) {
            "ACTIVE" -> Active
            "DELETING" -> Deleting
            "FAILED" -> Failed
            "NOT_APPLICABLE" -> NotApplicable
            "PROCESSING" -> Processing
            "SUCCESS" -> Success
            else -> SdkUnknown(value)
        }
    }
}
