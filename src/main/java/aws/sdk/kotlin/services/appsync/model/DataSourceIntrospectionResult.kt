package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of an introspection.
 */
public class DataSourceIntrospectionResult private constructor(builder: Builder) {
    /**
     * The array of DataSourceIntrospectionModel objects.
     */
    public val models: List<DataSourceIntrospectionModel>? = builder.models

    /**
     * Determines the number of types to be returned in a single response.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * The block runs on a fresh Builder, and its values are copied once, at construction.
         */
        public operator fun invoke(block: Builder.() -> Unit): DataSourceIntrospectionResult = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var models: List<DataSourceIntrospectionModel>? = null
        /**
         * Both members may stay null. No default is applied when they are not set.
         */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataSourceIntrospectionResult = DataSourceIntrospectionResult(this)

        /**
         * No member is required, so the builder is returned as is.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
