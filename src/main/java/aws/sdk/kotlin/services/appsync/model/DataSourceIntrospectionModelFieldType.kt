package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The type of an introspected field.
 */
public class DataSourceIntrospectionModelFieldType private constructor(builder: Builder) {
    /**
     * Specifies the classification of data, for example Scalar, NonNull or List.
     */
    public val kind: String? = builder.kind

    /**
     * The name of the data type that represents the field.
     */
    public val name: String? = builder.name

    /**
     * The DataSourceIntrospectionModelFieldType object data, for nested types.
     */
    public val type: DataSourceIntrospectionModelFieldType? = builder.type

    /**
     * The values of the type, for an enum.
     */
    public val values: List<String>? = builder.values

    public companion object {
        /**
         * The block runs on a fresh Builder, and its values are copied into the new instance once,
         * at construction.
         */
        public operator fun invoke(block: Builder.() -> Unit): DataSourceIntrospectionModelFieldType = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var kind: String? = null
        public var name: String? = null
        /**
         * A field of this type holds another instance of the same class, so a wrapped type is a
         * chain of instances. The code puts no bound on how deep the chain goes.
         */
        public var type: DataSourceIntrospectionModelFieldType? = null
        /**
         * Null (not set) and an empty list are kept as two different states.
         */
        public var values: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataSourceIntrospectionModelFieldType = DataSourceIntrospectionModelFieldType(this)

        /**
         * No member is required, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
