package aws.sdk.kotlin.services.appsync.model

/**
 * The action that Amazon Cognito user pools authorization takes when no group or scope matches.
 */
public sealed class DefaultAction {
    /**
     * This is the wire string. toString is not overridden, so print value.
     */
    public abstract val value: String

    public object Allow : DefaultAction() {
        override val value: String = "ALLOW"
    }

    public object Deny : DefaultAction() {
        override val value: String = "DENY"
    }

    /**
     * This keeps wire values other than ALLOW or DENY. Equality is by value.
     */
    public data class SdkUnknown(override val value: String) : DefaultAction()

    public companion object {
        /**
         * Maps a wire value to its DefaultAction; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): DefaultAction = when (value) {
            "ALLOW" -> Allow
            "DENY" -> Deny
            else -> SdkUnknown(value)
        }
    }
}
