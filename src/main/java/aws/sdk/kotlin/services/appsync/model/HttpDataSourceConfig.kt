/*
 * Holds an HTTP data source's endpoint and optional authorization settings as an immutable value
 * compared by content. The companion invoke runs the caller's block on a new Builder and builds
 * from it. Neither field is required, so an empty block gives an instance with both fields null.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes an HTTP data source configuration.
 */
public class HttpDataSourceConfig private constructor(builder: Builder) {
    /**
     * The authorization configuration in case the HTTP endpoint requires authorization.
     */
    public val authorizationConfig: AuthorizationConfig? = builder.authorizationConfig

    /**
     * The HTTP URL endpoint.
     */
    public val endpoint: String? = builder.endpoint

    override fun toString(): String = "HttpDataSourceConfig(authorizationConfig=$authorizationConfig, endpoint=$endpoint)"

    override fun hashCode(): Int {
        // Both fields are mixed with the multiplier 31 and a null counts as 0, so two null fields
        // hash to 31 * 0 + 0 = 0. Equal instances therefore get equal hashes.
        var result = authorizationConfig?.hashCode() ?: 0
        result = 31 * result + (endpoint?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is HttpDataSourceConfig && authorizationConfig == other.authorizationConfig && endpoint == other.endpoint)

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): HttpDataSourceConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authorizationConfig: AuthorizationConfig? = null
        public var endpoint: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): HttpDataSourceConfig = HttpDataSourceConfig(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
