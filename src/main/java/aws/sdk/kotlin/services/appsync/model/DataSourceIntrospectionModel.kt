package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A model (table) found by an introspection.
 */
public class DataSourceIntrospectionModel private constructor(builder: Builder) {
    /**
     * The DataSourceIntrospectionModelField objects.
     */
    public val fields: List<DataSourceIntrospectionModelField>? = builder.fields

    /**
     * The array of DataSourceIntrospectionModelIndex objects.
     */
    public val indexes: List<DataSourceIntrospectionModelIndex>? = builder.indexes

    /**
     * The name of the model.
     */
    public val name: String? = builder.name

    /**
     * The primary key stored as a DataSourceIntrospectionModelIndex object.
     */
    public val primaryKey: DataSourceIntrospectionModelIndex? = builder.primaryKey

    /**
     * Contains the output of the SDL that was generated from the introspected types.
     */
    public val sdl: String? = builder.sdl

    /**
     * All five fields are optional, so build never throws.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DataSourceIntrospectionModel = Builder().apply(block).build()
    }

    /**
     * There is no equals override, so models with equal fields compare unequal.
     */
    @SdkDsl
    public class Builder {
        public var fields: List<DataSourceIntrospectionModelField>? = null
        public var indexes: List<DataSourceIntrospectionModelIndex>? = null
        public var name: String? = null
        /**
         * Held apart from indexes, and nothing here checks that it appears in that list.
         */
        public var primaryKey: DataSourceIntrospectionModelIndex? = null
        public var sdl: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataSourceIntrospectionModel = DataSourceIntrospectionModel(this)

        /**
         * Empty block, since there is no required field to fill in.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
