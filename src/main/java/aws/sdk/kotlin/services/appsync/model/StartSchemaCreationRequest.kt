package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The request of StartSchemaCreation. */
public class StartSchemaCreationRequest private constructor(builder: Builder) {
    /** The ID of the API. */
    public val apiId: String? = builder.apiId

    /** The schema definition, in GraphQL schema language format. */
    public val definition: ByteArray? = builder.definition

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartSchemaCreationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the API. */
        public var apiId: String? = null

        /** The schema definition, in GraphQL schema language format. */
        public var definition: ByteArray? = null

        @PublishedApi
        internal constructor()

        /**
         * The definition array is shared by reference, not copied, so changing its bytes after
         * build changes the request too.
         */
        @PublishedApi
        internal fun build(): StartSchemaCreationRequest = StartSchemaCreationRequest(this)

        /**
         * Does nothing, so apiId and definition may both be null after build.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
