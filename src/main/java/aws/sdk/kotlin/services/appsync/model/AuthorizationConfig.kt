/*
 * Pairs a required authorization type with optional IAM signing settings, with equality, hashing
 * and printing based on both fields. A missing type makes build throw IllegalArgumentException
 * unless correctErrors has filled it first.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The authorization configuration in case the HTTP endpoint requires authorization.
 */
public class AuthorizationConfig private constructor(builder: Builder) {
    /**
     * The authorization type that the HTTP endpoint requires.
     */
    public val authorizationType: AuthorizationType = requireNotNull(builder.authorizationType) { "A non-null value must be provided for authorizationType" }

    /**
     * The Identity and Access Management (IAM) settings.
     */
    public val awsIamConfig: AwsIamConfig? = builder.awsIamConfig

    /**
     * For example, this prints AuthorizationConfig(authorizationType=AWS_IAM,
     * awsIamConfig=AwsIamConfig(signingRegion=us-east-1, signingServiceName=appsync)), using both
     * types' own toString.
     */
    override fun toString(): String = "AuthorizationConfig(authorizationType=$authorizationType, awsIamConfig=$awsIamConfig)"

    override fun hashCode(): Int {
        var result = authorizationType.hashCode()
        result = 31 * result + (awsIamConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * The is-check also rejects null, and because the class is final it acts the same as an exact
     * class check.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is AuthorizationConfig && authorizationType == other.authorizationType && awsIamConfig == other.awsIamConfig)

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AuthorizationConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authorizationType: AuthorizationType? = null
        public var awsIamConfig: AwsIamConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AuthorizationConfig = AuthorizationConfig(this)

        /**
         * Substitutes SdkUnknown("no value provided") for a missing authorizationType;
         * awsIamConfig may stay null.
         */
        internal fun correctErrors(): Builder = apply {
            if (authorizationType == null) authorizationType = AuthorizationType.SdkUnknown("no value provided")
        }
    }
}
