package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The request of GetType. */
public class GetTypeRequest private constructor(builder: Builder) {
    /** The ID of the API. */
    public val apiId: String? = builder.apiId

    /** The type format: SDL or JSON. */
    public val format: TypeDefinitionFormat? = builder.format

    /** The type name. */
    public val typeName: String? = builder.typeName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTypeRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the API. */
        public var apiId: String? = null

        /** The type format: SDL or JSON. */
        public var format: TypeDefinitionFormat? = null

        /** The type name. */
        public var typeName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetTypeRequest = GetTypeRequest(this)

        /**
         * No member is required. An unset format stays null rather than defaulting to SDL or JSON.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
