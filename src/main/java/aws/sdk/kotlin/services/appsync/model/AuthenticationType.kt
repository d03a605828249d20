/*
 * Closed set of authentication types as singletons carrying wire strings, with SdkUnknown for any
 * other string. AuthMode and AuthProvider use it as their required field.
 */
package aws.sdk.kotlin.services.appsync.model

/**
 * The authentication type of an API or an authorization mode.
 */
public sealed class AuthenticationType {
    public abstract val value: String

    /**
     * Named objects print as their wire string, e.g. AwsLambda prints AWS_LAMBDA, which is what
     * AuthMode and AuthProvider show in their toString.
     */
    override fun toString(): String = value

    public object AmazonCognitoUserPools : AuthenticationType() {
        override val value: String = "AMAZON_COGNITO_USER_POOLS"
    }

    public object ApiKey : AuthenticationType() {
        override val value: String = "API_KEY"
    }

    public object AwsIam : AuthenticationType() {
        override val value: String = "AWS_IAM"
    }

    public object AwsLambda : AuthenticationType() {
        override val value: String = "AWS_LAMBDA"
    }

    public object OpenidConnect : AuthenticationType() {
        override val value: String = "OPENID_CONNECT"
    }

    public data class SdkUnknown(override val value: String) : AuthenticationType()

    /**
     * Exact, case-sensitive match: "API_KEY" gives the ApiKey object, while "api_key" gives
     * SdkUnknown("api_key").
     */
    public companion object {
        /**
         * Maps a wire value to its AuthenticationType; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): AuthenticationType = when (value) {
            "AMAZON_COGNITO_USER_POOLS" -> AmazonCognitoUserPools
            "API_KEY" -> ApiKey
            "AWS_IAM" -> AwsIam
            "AWS_LAMBDA" -> AwsLambda
            "OPENID_CONNECT" -> OpenidConnect
            else -> SdkUnknown(value)
        }
    }
}
