/*
 * Wraps the DataSource returned by an UpdateDataSource call. The companion invoke runs the
 * caller's block on a new Builder and builds. Because dataSource is read once at construction,
 * later changes to the builder do not reach the response.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of an UpdateDataSource operation.
 */
public class UpdateDataSourceResponse private constructor(builder: Builder) {
    /**
     * The updated DataSource object.
     */
    public val dataSource: DataSource? = builder.dataSource

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateDataSourceResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var dataSource: DataSource? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateDataSourceResponse = UpdateDataSourceResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
