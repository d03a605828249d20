/*
 * Closed set of cache instance types, each a singleton whose value is the wire string, plus
 * SdkUnknown for strings outside the set. fromValue turns a wire string into a type, and value
 * goes the other way. For every one of the fifteen named objects, fromValue(x.value) returns x
 * itself, so both mappings must stay in step when a type is added.
 */
package aws.sdk.kotlin.services.appsync.model

/**
 * The cache instance type.
 */
public sealed class ApiCacheType {
    /**
     * There is no toString override in this class, so printing a named object shows the default
     * object text rather than this string.
     */
    public abstract val value: String

    public object T2Small : ApiCacheType() {
        override val value: String = "T2_SMALL"
    }

    public object T2Medium : ApiCacheType() {
        override val value: String = "T2_MEDIUM"
    }

    public object R4Large : ApiCacheType() {
        override val value: String = "R4_LARGE"
    }

    public object R4Xlarge : ApiCacheType() {
        override val value: String = "R4_XLARGE"
    }

    public object R4_2Xlarge : ApiCacheType() {
        override val value: String = "R4_2XLARGE"
    }

    public object R4_4Xlarge : ApiCacheType() {
        override val value: String = "R4_4XLARGE"
    }

    public object R4_8Xlarge : ApiCacheType() {
        override val value: String = "R4_8XLARGE"
    }

    public object Small : ApiCacheType() {
        override val value: String = "SMALL"
    }

    public object Medium : ApiCacheType() {
        override val value: String = "MEDIUM"
    }

    public object Large : ApiCacheType() {
        override val value: String = "LARGE"
    }

    public object Xlarge : ApiCacheType() {
        override val value: String = "XLARGE"
    }

    public object Large2X : ApiCacheType() {
        override val value: String = "LARGE_2X"
    }

    public object Large4X : ApiCacheType() {
        override val value: String = "LARGE_4X"
    }

    public object Large8X : ApiCacheType() {
        override val value: String = "LARGE_8X"
    }

    public object Large12X : ApiCacheType() {
        override val value: String = "LARGE_12X"
    }

    /**
     * Holds the raw string unchanged, and data-class equality makes two SdkUnknown with the same
     * string equal.
     */
    public data class SdkUnknown(override val value: String) : ApiCacheType()

    /**
     * Lookup is an exact, case-sensitive match: "LARGE_2X" gives Large2X, while "large_2x" gives
     * SdkUnknown("large_2x").
     */
    public companion object {
        /**
         * Maps a wire value to its ApiCacheType; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): ApiCacheType = when (value) {
            "T2_SMALL" -> T2Small
            "T2_MEDIUM" -> T2Medium
            "R4_LARGE" -> R4Large
            "R4_XLARGE" -> R4Xlarge
            "R4_2XLARGE" -> R4_2Xlarge
            "R4_4XLARGE" -> R4_4Xlarge
            "R4_8XLARGE" -> R4_8Xlarge
            "SMALL" -> Small
            "MEDIUM" -> Medium
            "LARGE" -> Large
            "XLARGE" -> Xlarge
            "LARGE_2X" -> Large2X
            "LARGE_4X" -> Large4X
            "LARGE_8X" -> Large8X
            "LARGE_12X" -> Large12X
            else -> SdkUnknown(value)
        }
    }
}
