/*
 * Immutable holder of an authentication type plus three optional provider configurations, created
 * only through the companion's invoke. The block sets fields on a fresh Builder, and build copies
 * them into read-only properties. Every property may be null, and because equals and hashCode are
 * not overridden, two instances compare by identity.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes an additional authentication provider of a GraphQL API.
 */
public class AdditionalAuthenticationProvider private constructor(builder: Builder) {
    /**
     * The authentication type.
     */
    public val authenticationType: AuthenticationType? = builder.authenticationType

    /**
     * Configuration for Lambda function authorization.
     */
    public val lambdaAuthorizerConfig: LambdaAuthorizerConfig? = builder.lambdaAuthorizerConfig

    /**
     * The OIDC configuration.
     */
    public val openIdConnectConfig: OpenIdConnectConfig? = builder.openIdConnectConfig

    /**
     * The Amazon Cognito user pool configuration.
     */
    public val userPoolConfig: CognitoUserPoolConfig? = builder.userPoolConfig

    public companion object {
        /**
         * For example, AdditionalAuthenticationProvider { authenticationType =
         * AuthenticationType.AwsIam } yields an instance whose three configs are null.
         */
        public operator fun invoke(block: Builder.() -> Unit): AdditionalAuthenticationProvider = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationType: AuthenticationType? = null
        public var lambdaAuthorizerConfig: LambdaAuthorizerConfig? = null
        public var openIdConnectConfig: OpenIdConnectConfig? = null
        public var userPoolConfig: CognitoUserPoolConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AdditionalAuthenticationProvider = AdditionalAuthenticationProvider(this)

        /**
         * Changes nothing, since no field here is required.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
