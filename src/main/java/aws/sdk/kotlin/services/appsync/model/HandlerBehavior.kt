package aws.sdk.kotlin.services.appsync.model

/**
 * How a channel namespace handler runs: as code or directly against a data source.
 */
public sealed class HandlerBehavior {
    /**
     * Wire string; fromValue maps it back, so each value must stay distinct and match its case
     * there.
     */
    public abstract val value: String

    public object Code : HandlerBehavior() {
        override val value: String = "CODE"
    }

    public object Direct : HandlerBehavior() {
        override val value: String = "DIRECT"
    }

    /**
     * Keeps any unlisted value, so newer service values still decode.
     */
    public data class SdkUnknown(override val value: String) : HandlerBehavior()

    public companion object {
        /**
         * Maps a wire value to its HandlerBehavior; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): HandlerBehavior = when (value) {
            "CODE" -> Code
            "DIRECT" -> Direct
            else -> SdkUnknown(value)
        }
    }
}
