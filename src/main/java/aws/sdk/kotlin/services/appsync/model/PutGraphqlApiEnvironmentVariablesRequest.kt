package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of PutGraphqlApiEnvironmentVariables.
 */
public class PutGraphqlApiEnvironmentVariablesRequest private constructor(builder: Builder) {
    /**
     * The ID of the API to which the environment variables are assigned.
     */
    public val apiId: String? = builder.apiId

    /**
     * The list of environment variables to add to the API.
     */
    public val environmentVariables: Map<String, String>? = builder.environmentVariables

    public companion object {
        /**
         * Lets callers write PutGraphqlApiEnvironmentVariablesRequest { apiId = "a";
         * environmentVariables = mapOf("K" to "V") }.
         */
        public operator fun invoke(block: Builder.() -> Unit): PutGraphqlApiEnvironmentVariablesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiId: String? = null
        public var environmentVariables: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutGraphqlApiEnvironmentVariablesRequest = PutGraphqlApiEnvironmentVariablesRequest(this)

        /**
         * Both fields are nullable, so nothing is defaulted and a missing apiId stays null here.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
