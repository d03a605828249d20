package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of a GetDataSourceIntrospection operation.
 */
public class GetDataSourceIntrospectionRequest private constructor(builder: Builder) {
    /**
     * Whether the models' SDL strings are included in the result.
     */
    public val includeModelsSdl: Boolean? = builder.includeModelsSdl

    /**
     * The introspection ID.
     */
    public val introspectionId: String? = builder.introspectionId

    /**
     * The maximum number of introspected types that will be returned in a single response.
     */
    public val maxResults: Int? = builder.maxResults

    /**
     * An identifier that was returned from the previous call to this operation.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetDataSourceIntrospectionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Boolean? keeps "not set" apart from false; an unset value stays null.
         */
        public var includeModelsSdl: Boolean? = null
        public var introspectionId: String? = null
        /**
         * Stored as given. This builder enforces no range on maxResults.
         */
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetDataSourceIntrospectionRequest = GetDataSourceIntrospectionRequest(this)

        /**
         * No member is required, so all four may stay null when built.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
