package aws.sdk.kotlin.services.appsync.model

/**
 * The account owner of the GraphQL APIs to list.
 */
public sealed class Ownership {
    public abstract val value: String

    public object CurrentAccount : Ownership() {
        override val value: String = "CURRENT_ACCOUNT"
    }

    public object OtherAccounts : Ownership() {
        override val value: String = "OTHER_ACCOUNTS"
    }

    /**
     * Keeps any value other than the two known owners, so it reads back unchanged instead of
     * failing.
     */
    public data class SdkUnknown(override val value: String) : Ownership()

    public companion object {
        /**
         * Maps a wire value to its Ownership; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): Ownership = when (value) {
            "CURRENT_ACCOUNT" -> CurrentAccount
            "OTHER_ACCOUNTS" -> OtherAccounts
            else -> SdkUnknown(value)
        }
    }
}
