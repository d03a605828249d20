/*
 * Holds an immutable Cognito configuration that is built through a DSL: the companion invoke runs
 * the caller's block on a new Builder, and the constructor then copies each builder field.
 * userPoolId and awsRegion are required, so build throws IllegalArgumentException if either is
 * still null. appIdClientRegex may stay null. equals, hashCode and toString all use the same three
 * fields.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes an Amazon Cognito configuration.
 */
public class CognitoConfig private constructor(builder: Builder) {
    /**
     * The user pool ID.
     */
    public val userPoolId: String = requireNotNull(builder.userPoolId) { "A non-null value must be provided for userPoolId" }

    /**
     * The Amazon Web Services Region in which the user pool was created.
     */
    public val awsRegion: String = requireNotNull(builder.awsRegion) { "A non-null value must be provided for awsRegion" }

    /**
     * A regular expression for validating the incoming Amazon Cognito user pool app client ID.
     */
    public val appIdClientRegex: String? = builder.appIdClientRegex

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CognitoConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CognitoConfig(")
        append("userPoolId=$userPoolId,")
        append("awsRegion=$awsRegion,")
        append("appIdClientRegex=$appIdClientRegex")
        append(")")
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme and uses 0 for a null
     * appIdClientRegex, so two configs that equals treats as equal get the same hash.
     */
    override fun hashCode(): Int {
        var result = userPoolId.hashCode()
        result = 31 * result + awsRegion.hashCode()
        result = 31 * result + (appIdClientRegex?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as CognitoConfig
        if (userPoolId != other.userPoolId) return false
        if (awsRegion != other.awsRegion) return false
        if (appIdClientRegex != other.appIdClientRegex) return false
        return true
    }

    @SdkDsl
    public class Builder {
        public var userPoolId: String? = null
        public var awsRegion: String? = null
        public var appIdClientRegex: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CognitoConfig = CognitoConfig(this)

        /**
         * Replaces a null userPoolId or awsRegion with an empty string so that a later build
         * passes its non-null checks. build does not call this itself, and appIdClientRegex is
         * left untouched.
         */
        internal fun correctErrors(): Builder {
            if (userPoolId == null) userPoolId = ""
            if (awsRegion == null) awsRegion = ""
            return this
        }
    }
}
