package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A field of an introspected model.
 */
public class DataSourceIntrospectionModelField private constructor(builder: Builder) {
    /**
     * The length value of the introspected field.
     */
    public val length: Long? = builder.length

    /**
     * The name of the field that was retrieved from the introspected data.
     */
    public val name: String? = builder.name

    /**
     * The DataSourceIntrospectionModelFieldType object data.
     */
    public val type: DataSourceIntrospectionModelFieldType? = builder.type

    /**
     * The block runs on a fresh Builder, and each value is read from it once, when the private
     * constructor runs. Equality is by identity because equals is not overridden.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DataSourceIntrospectionModelField = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var length: Long? = null
        public var name: String? = null
        public var type: DataSourceIntrospectionModelFieldType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataSourceIntrospectionModelField = DataSourceIntrospectionModelField(this)

        /**
         * No member is required, so there is nothing to fill in and the builder is returned
         * unchanged.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
