package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes an OpenID Connect (OIDC) configuration.
 */
public class OpenIdConnectConfig private constructor(builder: Builder) {
    /**
     * The number of milliseconds that a token is valid after being authenticated.
     */
    public val authTtl: Long? = builder.authTtl

    /**
     * The client identifier of the relying party at the OpenID identity provider.
     */
    public val clientId: String? = builder.clientId

    /**
     * The number of milliseconds that a token is valid after it's issued to a user.
     */
    public val iatTtl: Long? = builder.iatTtl

    /**
     * The issuer for the OIDC configuration; it must match the iss value in the ID token.
     */
    public val issuer: String = requireNotNull(builder.issuer) { "A non-null value must be provided for issuer" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): OpenIdConnectConfig = Builder().apply(block).build()
    }

    /**
     * The fields are joined by commas with no spaces, e.g.
     * OpenIdConnectConfig(authTtl=null,clientId=abc,iatTtl=null,issuer=x).
     */
    override fun toString(): String = buildString {
        append("OpenIdConnectConfig(")
        append("authTtl=$authTtl,")
        append("clientId=$clientId,")
        append("iatTtl=$iatTtl,")
        append("issuer=$issuer")
        append(")")
    }

    /**
     * Folds the four fields with factor 31, counting null as 0. For example, only issuer "x" set
     * gives "x".hashCode().
     */
    override fun hashCode(): Int {
        var result = authTtl?.hashCode() ?: 0
        result = 31 * result + (clientId?.hashCode() ?: 0)
        result = 31 * result + (iatTtl?.hashCode() ?: 0)
        result = 31 * result + issuer.hashCode()
        return result
    }

    /**
     * Compares the same four fields hashCode uses, so equal configs always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as OpenIdConnectConfig
        if (authTtl != other.authTtl) return false
        if (clientId != other.clientId) return false
        if (iatTtl != other.iatTtl) return false
        if (issuer != other.issuer) return false
        return true
    }

    @SdkDsl
    public class Builder {
        public var authTtl: Long? = null
        public var clientId: String? = null
        public var iatTtl: Long? = null
        public var issuer: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): OpenIdConnectConfig = OpenIdConnectConfig(this)

        internal fun correctErrors(): Builder = apply {
            // issuer is the only required field. An empty string lets build's requireNotNull pass,
            // and the others stay null.
            if (issuer == null) issuer = ""
        }
    }
}
