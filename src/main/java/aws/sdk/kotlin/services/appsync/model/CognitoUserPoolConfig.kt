package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes an Amazon Cognito user pool configuration of an additional authentication provider.
 */
public class CognitoUserPoolConfig private constructor(builder: Builder) {
    /**
     * A regular expression for validating the incoming Amazon Cognito user pool app client ID.
     */
    public val appIdClientRegex: String? = builder.appIdClientRegex

    /**
     * The Amazon Web Services Region in which the user pool was created.
     */
    public val awsRegion: String = requireNotNull(builder.awsRegion) { "A non-null value must be provided for awsRegion" }

    /**
     * The user pool ID.
     */
    public val userPoolId: String = requireNotNull(builder.userPoolId) { "A non-null value must be provided for userPoolId" }

    /**
     * Throws IllegalArgumentException if awsRegion or userPoolId is still null after the block
     * runs.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CognitoUserPoolConfig = Builder().apply(block).build()
    }

    /**
     * Unlike CognitoConfig, there is no equals or hashCode override, so two instances with the
     * same fields are not equal.
     */
    @SdkDsl
    public class Builder {
        public var appIdClientRegex: String? = null
        public var awsRegion: String? = null
        public var userPoolId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CognitoUserPoolConfig = CognitoUserPoolConfig(this)

        /**
         * Replaces a null awsRegion or userPoolId with an empty string so build() does not throw.
         */
        internal fun correctErrors(): Builder = apply {
            if (awsRegion == null) awsRegion = ""
            if (userPoolId == null) userPoolId = ""
        }
    }
}
