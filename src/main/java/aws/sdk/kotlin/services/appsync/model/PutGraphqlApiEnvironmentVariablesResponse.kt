/*
 * Carries the map of environment variables returned after setting them on a GraphQL API. The
 * companion invoke applies the caller's block to a fresh Builder, and build copies its map
 * reference into the response.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of PutGraphqlApiEnvironmentVariables.
 */
public class PutGraphqlApiEnvironmentVariablesResponse private constructor(builder: Builder) {
    /**
     * The payload containing each environmental variable in the "key" : "value" format.
     */
    public val environmentVariables: Map<String, String>? = builder.environmentVariables

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutGraphqlApiEnvironmentVariablesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var environmentVariables: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutGraphqlApiEnvironmentVariablesResponse = PutGraphqlApiEnvironmentVariablesResponse(this)

        /**
         * Nothing is defaulted here, so a missing map stays null.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
