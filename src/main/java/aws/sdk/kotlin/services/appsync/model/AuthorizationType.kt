package aws.sdk.kotlin.services.appsync.model

/**
 * The authorization type that an HTTP endpoint requires.
 */
public sealed class AuthorizationType {
    public abstract val value: String

    override fun toString(): String = value

    /**
     * This is the only known type; any other string, such as "API_KEY", becomes SdkUnknown.
     */
    public object AwsIam : AuthorizationType() {
        override val value: String = "AWS_IAM"
    }

    public data class SdkUnknown(override val value: String) : AuthorizationType()

    public companion object {
        /**
         * Maps a wire value to its AuthorizationType; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): AuthorizationType = when (value) {
            "AWS_IAM" -> AwsIam
            else -> SdkUnknown(value)
        }
    }
}
