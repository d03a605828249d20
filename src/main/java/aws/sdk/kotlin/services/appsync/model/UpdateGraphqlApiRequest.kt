package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of UpdateGraphqlApi.
 */
public class UpdateGraphqlApiRequest private constructor(builder: Builder) {
    /**
     * A list of additional authentication providers for the GraphQL API.
     */
    public val additionalAuthenticationProviders: List<AdditionalAuthenticationProvider>? = builder.additionalAuthenticationProviders

    /**
     * The API ID.
     */
    public val apiId: String? = builder.apiId

    /**
     * The authentication type of the GraphQL API.
     */
    public val authenticationType: AuthenticationType? = builder.authenticationType

    /**
     * The enhancedMetricsConfig object.
     */
    public val enhancedMetricsConfig: EnhancedMetricsConfig? = builder.enhancedMetricsConfig

    /**
     * Whether introspection queries are enabled for the GraphQL API.
     */
    public val introspectionConfig: GraphQlApiIntrospectionConfig? = builder.introspectionConfig

    /**
     * Configuration for Lambda function authorization.
     */
    public val lambdaAuthorizerConfig: LambdaAuthorizerConfig? = builder.lambdaAuthorizerConfig

    /**
     * The Amazon CloudWatch Logs configuration.
     */
    public val logConfig: LogConfig? = builder.logConfig

    /**
     * The Identity and Access Management service role ARN for a merged API.
     */
    public val mergedApiExecutionRoleArn: String? = builder.mergedApiExecutionRoleArn

    /**
     * The API name.
     */
    public val name: String? = builder.name

    /**
     * The OIDC configuration.
     */
    public val openIdConnectConfig: OpenIdConnectConfig? = builder.openIdConnectConfig

    /**
     * The owner contact information for an API resource.
     */
    public val ownerContact: String? = builder.ownerContact

    /**
     * The maximum depth a query can have in a single request.
     */
    public val queryDepthLimit: Int? = builder.queryDepthLimit

    /**
     * The maximum number of resolvers that can be invoked in a single request.
     */
    public val resolverCountLimit: Int? = builder.resolverCountLimit

    /**
     * The Amazon Cognito user pool configuration.
     */
    public val userPoolConfig: UserPoolConfig? = builder.userPoolConfig

    /**
     * Whether X-Ray tracing is enabled for the GraphQL API.
     */
    public val xrayEnabled: Boolean? = builder.xrayEnabled

    /**
     * Outside the module, requests are built only through this block. There is no equals override,
     * so requests compare by identity.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateGraphqlApiRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The list is stored by reference, not copied, so changing a mutable list after build
         * changes the request too. A null list and an empty list stay distinct.
         */
        public var additionalAuthenticationProviders: List<AdditionalAuthenticationProvider>? = null
        public var apiId: String? = null
        /**
         * Nothing checks that the matching config (lambdaAuthorizerConfig, openIdConnectConfig or
         * userPoolConfig) is set for the chosen type.
         */
        public var authenticationType: AuthenticationType? = null
        public var enhancedMetricsConfig: EnhancedMetricsConfig? = null
        public var introspectionConfig: GraphQlApiIntrospectionConfig? = null
        public var lambdaAuthorizerConfig: LambdaAuthorizerConfig? = null
        public var logConfig: LogConfig? = null
        public var mergedApiExecutionRoleArn: String? = null
        public var name: String? = null
        public var openIdConnectConfig: OpenIdConnectConfig? = null
        public var ownerContact: String? = null
        /**
         * There is no range check here; zero, negative and very large values are kept as set.
         */
        public var queryDepthLimit: Int? = null
        /**
         * As with queryDepthLimit, any Int is accepted unchanged.
         */
        public var resolverCountLimit: Int? = null
        public var userPoolConfig: UserPoolConfig? = null
        /**
         * A Boolean? has three states, so null is distinct from false.
         */
        public var xrayEnabled: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateGraphqlApiRequest = UpdateGraphqlApiRequest(this)

        /**
         * Fills no defaults, so every field, apiId included, may be null after build.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
