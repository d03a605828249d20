package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Authorization and logging configuration for an Event API.
 */
public class EventConfig private constructor(builder: Builder) {
    /**
     * A list of authentication providers for use by the <code>EventConfig</code> for a given API.
     */
    public val authProviders: List<aws.sdk.kotlin.services.appsync.model.AuthProvider> = requireNotNull(builder.authProviders) { "A non-null value must be provided for authProviders" }
    /**
     * A list of authentication modes to be used for connecting to the API.
     */
    public val connectionAuthModes: List<aws.sdk.kotlin.services.appsync.model.AuthMode> = requireNotNull(builder.connectionAuthModes) { "A non-null value must be provided for connectionAuthModes" }
    /**
     * A list of default authentication modes for publishing to the API.
     */
    public val defaultPublishAuthModes: List<aws.sdk.kotlin.services.appsync.model.AuthMode> = requireNotNull(builder.defaultPublishAuthModes) { "A non-null value must be provided for defaultPublishAuthModes" }
    /**
     * A list of default authentication modes for subscribing to the API.
     */
    public val defaultSubscribeAuthModes: List<aws.sdk.kotlin.services.appsync.model.AuthMode> = requireNotNull(builder.defaultSubscribeAuthModes) { "A non-null value must be provided for defaultSubscribeAuthModes" }
    /**
     * The Amazon CloudWatch logs configuration of an event API.
     */
    public val logConfig: aws.sdk.kotlin.services.appsync.model.EventLogConfig? = builder.logConfig

    public companion object {
        /**
         * Build throws IllegalArgumentException unless all four lists are set. Empty lists are
         * accepted, and logConfig may stay null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appsync.model.EventConfig = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("EventConfig(")
        append("authProviders=$authProviders,")
        append("connectionAuthModes=$connectionAuthModes,")
        append("defaultPublishAuthModes=$defaultPublishAuthModes,")
        append("defaultSubscribeAuthModes=$defaultSubscribeAuthModes,")
        append("logConfig=$logConfig")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The four lists are non-null after construction, so only logConfig needs a null guard.
        // Fields are folded in the same order equals uses.
        var result = authProviders.hashCode()
        result = 31 * result + connectionAuthModes.hashCode()
        result = 31 * result + defaultPublishAuthModes.hashCode()
        result = 31 * result + defaultSubscribeAuthModes.hashCode()
        result = 31 * result + (logConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.appsync.model.EventConfig

        // List equality is ordered and element by element. The same modes listed in a different
        // order make two configs unequal.
        if (authProviders != other.authProviders) return false
        if (connectionAuthModes != other.connectionAuthModes) return false
        if (defaultPublishAuthModes != other.defaultPublishAuthModes) return false
        if (defaultSubscribeAuthModes != other.defaultSubscribeAuthModes) return false
        if (logConfig != other.logConfig) return false

        return true
    }

    /**
     * The result keeps the same list instances unless the block assigns new ones.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.appsync.model.EventConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder() {
        /**
         * A list of authentication providers for use by the <code>EventConfig</code> for a given API.
         */
        public var authProviders: List<aws.sdk.kotlin.services.appsync.model.AuthProvider>? = null
        /**
         * A list of authentication modes to be used for connecting to the API.
         */
        public var connectionAuthModes: List<aws.sdk.kotlin.services.appsync.model.AuthMode>? = null
        /**
         * A list of default authentication modes for publishing to the API.
         */
        public var defaultPublishAuthModes: List<aws.sdk.kotlin.services.appsync.model.AuthMode>? = null
        /**
         * A list of default authentication modes for subscribing to the API.
         */
        public var defaultSubscribeAuthModes: List<aws.sdk.kotlin.services.appsync.model.AuthMode>? = null
        /**
         * The Amazon CloudWatch logs configuration of an event API.
         */
        public var logConfig: aws.sdk.kotlin.services.appsync.model.EventLogConfig? = null

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.appsync.model.EventConfig) : this() {
            // Lists are assigned by reference, so a mutable list held elsewhere stays shared
            // between the original and the builder.
            authProviders = x.authProviders
            connectionAuthModes = x.connectionAuthModes
            defaultPublishAuthModes = x.defaultPublishAuthModes
            defaultSubscribeAuthModes = x.defaultSubscribeAuthModes
            logConfig = x.logConfig
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appsync.model.EventConfig = EventConfig(this)

        /**
         * The Amazon CloudWatch logs configuration of an event API.
         */
        public inline fun logConfig(block: aws.sdk.kotlin.services.appsync.model.EventLogConfig.Builder.() -> kotlin.Unit) {
            // Replaces logConfig entirely with one built from this block. Earlier settings are not
            // merged in.
            logConfig = awsSdkKotlinServicesAppsyncModelEventLogConfigDslBuilderRef.invoke(block)
        }

        internal fun correctErrors(): Builder {
             // Fills each missing required list with an empty one so build succeeds. Lists already
             // set, even empty ones, are left alone, and logConfig is optional so it is never
             // touched.
             if (authProviders == null) authProviders = emptyList() 
             if (connectionAuthModes == null) connectionAuthModes = emptyList() 
             if (defaultPublishAuthModes == null) defaultPublishAuthModes = emptyList() 
             if (defaultSubscribeAuthModes == null) defaultSubscribeAuthModes = emptyList() 
            return this
        }
    }
}

/**
 * Published so the public inline logConfig { } builder can reach EventLogConfig's companion.
 */
@PublishedApi internal val awsSdkKotlinServicesAppsyncModelEventLogConfigDslBuilderRef: EventLogConfig.Companion = EventLogConfig.Companion
