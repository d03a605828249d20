/*
 * Holds the DataSource returned by CreateDataSource. The companion invoke applies the caller's
 * block to a new Builder, and build copies dataSource, which may be null, into the immutable
 * result.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of a CreateDataSource operation.
 */
public class CreateDataSourceResponse private constructor(builder: Builder) {
    /**
     * The DataSource object.
     */
    public val dataSource: DataSource? = builder.dataSource

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateDataSourceResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var dataSource: DataSource? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateDataSourceResponse = CreateDataSourceResponse(this)

        /**
         * The body is empty: with no required field, there is nothing to default.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
