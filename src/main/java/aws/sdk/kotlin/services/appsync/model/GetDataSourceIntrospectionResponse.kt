/*
 * Output of reading a data source introspection: the introspection ID, its status with a detail
 * string, and the result object. All four are optional and are read from the Builder once, at
 * build time.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of a GetDataSourceIntrospection operation.
 */
public class GetDataSourceIntrospectionResponse private constructor(builder: Builder) {
    /**
     * The introspection ID.
     */
    public val introspectionId: String? = builder.introspectionId

    /**
     * The DataSourceIntrospectionResult object data.
     */
    public val introspectionResult: DataSourceIntrospectionResult? = builder.introspectionResult

    /**
     * The status of the introspection during retrieval.
     */
    public val introspectionStatus: DataSourceIntrospectionStatus? = builder.introspectionStatus

    /**
     * The error detail field.
     */
    public val introspectionStatusDetail: String? = builder.introspectionStatusDetail

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetDataSourceIntrospectionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * All four properties default to null, so an unset field simply stays null on the built
         * response.
         */
        public var introspectionId: String? = null
        public var introspectionResult: DataSourceIntrospectionResult? = null
        public var introspectionStatus: DataSourceIntrospectionStatus? = null
        public var introspectionStatusDetail: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetDataSourceIntrospectionResponse = GetDataSourceIntrospectionResponse(this)

        /**
         * No defaults are applied here; a missing status stays null instead of turning into a
         * placeholder.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
