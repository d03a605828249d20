package aws.sdk.kotlin.services.appsync.model

/**
 * The invocation type of a Lambda integration.
 */
public sealed class InvokeType {
    /**
     * Wire string; fromValue maps it back, so it must match the strings there exactly.
     */
    public abstract val value: String

    public object Event : InvokeType() {
        override val value: String = "EVENT"
    }

    public object RequestResponse : InvokeType() {
        override val value: String = "REQUEST_RESPONSE"
    }

    /**
     * Keeps unrecognised values so decoding never fails on them.
     */
    public data class SdkUnknown(override val value: String) : InvokeType()

    public companion object {
        /**
         * Maps a wire value to its InvokeType; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): InvokeType = when (value) {
            "EVENT" -> Event
            "REQUEST_RESPONSE" -> RequestResponse
            else -> SdkUnknown(value)
        }
    }
}
