/*
 * Identifies a data source to delete by API ID and data source name, both nullable and unchecked
 * at build time.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of a DeleteDataSource operation.
 */
public class DeleteDataSourceRequest private constructor(builder: Builder) {
    /**
     * The API ID.
     */
    public val apiId: String? = builder.apiId

    /**
     * The name of the data source.
     */
    public val name: String? = builder.name

    /**
     * Builds from the block's settings; for example setting only name = "ds" yields apiId null and
     * name "ds".
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteDataSourceRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiId: String? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteDataSourceRequest = DeleteDataSourceRequest(this)

        /**
         * The apply block is empty, so nulls pass through untouched.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
