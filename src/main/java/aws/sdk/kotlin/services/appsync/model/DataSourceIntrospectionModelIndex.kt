/*
 * Holds the name of an introspected model index and the list of field names it covers, built once
 * through a Builder and read-only afterwards.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An index of an introspected model.
 */
public class DataSourceIntrospectionModelIndex private constructor(builder: Builder) {
    /**
     * The fields of the index.
     */
    public val fields: List<String>? = builder.fields

    /**
     * The name of the index.
     */
    public val name: String? = builder.name

    /**
     * Creates a Builder, runs the caller's block on it, then builds, so any property the block
     * leaves unset stays null in the result.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DataSourceIntrospectionModelIndex = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var fields: List<String>? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataSourceIntrospectionModelIndex = DataSourceIntrospectionModelIndex(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
