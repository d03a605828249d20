package aws.sdk.kotlin.services.appsync.model

/**
 * How a source API's changes are merged into the merged API.
 */
public sealed class MergeType {
    /**
     * value is the exact wire string, and fromValue must match it for a round trip to return the
     * same object.
     */
    public abstract val value: String

    public object AutoMerge : MergeType() {
        override val value: String = "AUTO_MERGE"
    }

    public object ManualMerge : MergeType() {
        override val value: String = "MANUAL_MERGE"
    }

    /**
     * Keeps an unlisted wire value as is, so it round-trips instead of failing.
     */
    public data class SdkUnknown(override val value: String) : MergeType()

    public companion object {
        /**
         * Maps a wire value to its MergeType; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): MergeType = when (value) {
            "AUTO_MERGE" -> AutoMerge
            "MANUAL_MERGE" -> ManualMerge
            else -> SdkUnknown(value)
        }
    }
}
