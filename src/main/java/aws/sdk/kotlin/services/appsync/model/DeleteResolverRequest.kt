package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The request of DeleteResolver. */
public class DeleteResolverRequest private constructor(builder: Builder) {
    /** The ID of the API. */
    public val apiId: String? = builder.apiId

    /** The resolver field name. */
    public val fieldName: String? = builder.fieldName

    /** The name of the resolver type. */
    public val typeName: String? = builder.typeName

    public companion object {
        /**
         * The block runs on a fresh Builder. apiId, fieldName and typeName are each copied once,
         * at construction.
         */
        public operator fun invoke(block: Builder.() -> Unit): DeleteResolverRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the API. */
        public var apiId: String? = null

        /** The resolver field name. */
        public var fieldName: String? = null

        /** The name of the resolver type. */
        public var typeName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteResolverRequest = DeleteResolverRequest(this)

        /**
         * All three members are nullable, so no defaults are set and the builder is returned as
         * is.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
