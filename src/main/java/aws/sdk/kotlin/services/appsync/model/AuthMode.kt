/*
 * Holds one required authentication type, with equality, hashing and printing based on that value.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes an authorization configuration.
 */
public class AuthMode private constructor(builder: Builder) {
    /**
     * The authorization type.
     */
    public val authType: AuthenticationType = requireNotNull(builder.authType) { "A non-null value must be provided for authType" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AuthMode = Builder().apply(block).build()
    }

    /**
     * Prints the wire value for named types, e.g. AuthMode(authType=API_KEY), because
     * AuthenticationType.toString returns value.
     */
    override fun toString(): String = buildString {
        append("AuthMode(")
        append("authType=$authType")
        append(")")
    }

    override fun hashCode(): Int {
        return authType.hashCode()
    }

    /**
     * Compares the class, then authType. Named types are singletons and SdkUnknown compares by its
     * string, so equal wire values give equal modes, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as AuthMode
        if (authType != other.authType) return false
        return true
    }

    @SdkDsl
    public class Builder {
        public var authType: AuthenticationType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AuthMode = AuthMode(this)

        /**
         * Replaces a missing authType with SdkUnknown("no value provided"), so calling build
         * afterwards does not throw from requireNotNull.
         */
        internal fun correctErrors(): Builder {
            if (authType == null) authType = AuthenticationType.SdkUnknown("no value provided")
            return this
        }
    }
}
