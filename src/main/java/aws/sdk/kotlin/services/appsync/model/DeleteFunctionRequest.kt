package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The request of DeleteFunction. */
public class DeleteFunctionRequest private constructor(builder: Builder) {
    /** The ID of the API. */
    public val apiId: String? = builder.apiId

    /** The function ID. */
    public val functionId: String? = builder.functionId

    public companion object {
        /**
         * The block runs on a fresh Builder, and apiId and functionId are copied once, at
         * construction.
         */
        public operator fun invoke(block: Builder.() -> Unit): DeleteFunctionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the API. */
        public var apiId: String? = null

        /** The function ID. */
        public var functionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteFunctionRequest = DeleteFunctionRequest(this)

        /**
         * Both members are nullable, so there is nothing to fill in and the builder is returned
         * unchanged.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
