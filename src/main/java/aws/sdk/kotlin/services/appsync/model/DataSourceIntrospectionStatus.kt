package aws.sdk.kotlin.services.appsync.model

/**
 * The status of a data source introspection.
 */
public sealed class DataSourceIntrospectionStatus {
    /**
     * This is the exact wire string, and it is case-sensitive.
     */
    public abstract val value: String

    public object Processing : DataSourceIntrospectionStatus() {
        override val value: String = "PROCESSING"
    }

    public object Failed : DataSourceIntrospectionStatus() {
        override val value: String = "FAILED"
    }

    public object Success : DataSourceIntrospectionStatus() {
        override val value: String = "SUCCESS"
    }

    /**
     * This holds any wire value that fromValue does not recognise, so the value survives
     * unchanged. If SdkUnknown("SUCCESS") is built directly, it does not equal Success.
     */
    public data class SdkUnknown(override val value: String) : DataSourceIntrospectionStatus()

    public companion object {
        /**
         * Maps a wire value to its DataSourceIntrospectionStatus; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): DataSourceIntrospectionStatus = when (value) {
            "PROCESSING" -> Processing
            "FAILED" -> Failed
            "SUCCESS" -> Success
            else -> SdkUnknown(value)
        }
    }
}
