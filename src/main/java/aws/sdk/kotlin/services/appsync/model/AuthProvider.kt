/*
 * Describes one authorization provider: a required authentication type plus three optional
 * configurations, one per kind of provider. Builders are filled through the companion DSL and
 * build copies them. requireNotNull rejects a missing authType with IllegalArgumentException
 * unless correctErrors has filled it in first. equals, hashCode and toString all cover the same
 * four fields.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes an authorization provider.
 */
public class AuthProvider private constructor(builder: Builder) {
    /**
     * The authorization type.
     */
    public val authType: AuthenticationType = requireNotNull(builder.authType) { "A non-null value must be provided for authType" }

    /**
     * Describes an Amazon Cognito user pool configuration.
     */
    public val cognitoConfig: CognitoConfig? = builder.cognitoConfig

    /**
     * Describes an OpenID Connect (OIDC) configuration.
     */
    public val openIdConnectConfig: OpenIdConnectConfig? = builder.openIdConnectConfig

    /**
     * A LambdaAuthorizerConfig specifies how to authorize AppSync API access when using the AWS_LAMBDA authorizer mode.
     */
    public val lambdaAuthorizerConfig: LambdaAuthorizerConfig? = builder.lambdaAuthorizerConfig

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AuthProvider = Builder().apply(block).build()
    }

    /**
     * With only AWS_IAM set, this prints
     * AuthProvider(authType=AWS_IAM,cognitoConfig=null,openIdConnectConfig=null,lambdaAuthorizerConfig=null).
     */
    override fun toString(): String = buildString {
        append("AuthProvider(")
        append("authType=$authType,")
        append("cognitoConfig=$cognitoConfig,")
        append("openIdConnectConfig=$openIdConnectConfig,")
        append("lambdaAuthorizerConfig=$lambdaAuthorizerConfig")
        append(")")
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and null fields count as 0. With
     * all three configs null, the result is authType.hashCode() times 29791 (31 cubed), wrapping
     * on Int overflow.
     */
    override fun hashCode(): Int {
        var result = authType.hashCode()
        result = 31 * result + (cognitoConfig?.hashCode() ?: 0)
        result = 31 * result + (openIdConnectConfig?.hashCode() ?: 0)
        result = 31 * result + (lambdaAuthorizerConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested configs are compared with their own equals, so this is value equality only as far as
     * those types provide it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as AuthProvider
        if (authType != other.authType) return false
        if (cognitoConfig != other.cognitoConfig) return false
        if (openIdConnectConfig != other.openIdConnectConfig) return false
        if (lambdaAuthorizerConfig != other.lambdaAuthorizerConfig) return false
        return true
    }

    @SdkDsl
    public class Builder {
        public var authType: AuthenticationType? = null
        public var cognitoConfig: CognitoConfig? = null
        public var openIdConnectConfig: OpenIdConnectConfig? = null
        public var lambdaAuthorizerConfig: LambdaAuthorizerConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AuthProvider = AuthProvider(this)

        /**
         * Fills a missing authType with SdkUnknown("no value provided"); the optional configs are
         * left null.
         */
        internal fun correctErrors(): Builder {
            if (authType == null) authType = AuthenticationType.SdkUnknown("no value provided")
            return this
        }
    }
}
