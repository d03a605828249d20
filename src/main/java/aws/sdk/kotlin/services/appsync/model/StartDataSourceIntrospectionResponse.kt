/*
 * Carries the three optional results of starting a data source introspection: its ID, its status
 * and its error detail. Instances come only from the companion invoke, which fills a new Builder
 * through the caller's block; the constructor then reads each Builder property once into the
 * matching val.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of a StartDataSourceIntrospection operation.
 */
public class StartDataSourceIntrospectionResponse private constructor(builder: Builder) {
    /**
     * The introspection ID.
     */
    public val introspectionId: String? = builder.introspectionId

    /**
     * The status of the introspection during creation.
     */
    public val introspectionStatus: DataSourceIntrospectionStatus? = builder.introspectionStatus

    /**
     * The error detail field.
     */
    public val introspectionStatusDetail: String? = builder.introspectionStatusDetail

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartDataSourceIntrospectionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var introspectionId: String? = null
        public var introspectionStatus: DataSourceIntrospectionStatus? = null
        public var introspectionStatusDetail: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartDataSourceIntrospectionResponse = StartDataSourceIntrospectionResponse(this)

        /**
         * Returns this same builder with no field changed, so any value the block left unset stays
         * null in the built response.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
