package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes an Amazon Cognito user pool configuration.
 */
public class UserPoolConfig private constructor(builder: Builder) {
    /**
     * A regular expression for validating the incoming Amazon Cognito user pool app client ID.
     */
    public val appIdClientRegex: String? = builder.appIdClientRegex

    /**
     * The Amazon Web Services Region in which the user pool was created.
     */
    public val awsRegion: String? = builder.awsRegion

    /**
     * The action to take when a request that uses user pools authentication doesn't match the user pools configuration.
     */
    public val defaultAction: DefaultAction? = builder.defaultAction

    /**
     * The user pool ID.
     */
    public val userPoolId: String? = builder.userPoolId

    public companion object {
        /**
         * Runs the block on a new Builder, then builds. All four fields may stay null.
         */
        public operator fun invoke(block: Builder.() -> Unit): UserPoolConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * These values are passed to build as set. Nothing here checks that appIdClientRegex is a
         * valid pattern or that awsRegion names a real Region.
         */
        public var appIdClientRegex: String? = null
        public var awsRegion: String? = null
        public var defaultAction: DefaultAction? = null
        public var userPoolId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UserPoolConfig = UserPoolConfig(this)

        /**
         * There is nothing to correct here, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
