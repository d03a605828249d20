package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The request of UpdateType. */
public class UpdateTypeRequest private constructor(builder: Builder) {
    /** The ID of the API. */
    public val apiId: String? = builder.apiId

    /** The new definition. */
    public val definition: String? = builder.definition

    /** The type format: SDL or JSON. */
    public val format: TypeDefinitionFormat? = builder.format

    /** The new type name. */
    public val typeName: String? = builder.typeName

    public companion object {
        /**
         * Runs the block on a new Builder, then builds. Fields the block leaves unset stay null
         * and are not checked here.
         */
        public operator fun invoke(block: Builder.() -> Unit): UpdateTypeRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the API. */
        public var apiId: String? = null

        /** The new definition. */
        public var definition: String? = null

        /** The type format: SDL or JSON. */
        public var format: TypeDefinitionFormat? = null

        /** The new type name. */
        public var typeName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateTypeRequest = UpdateTypeRequest(this)

        /**
         * There is nothing to correct here, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
