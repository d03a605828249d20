package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The integration data source configuration for the handler.
 */
public class Integration private constructor(builder: Builder) {
    /**
     * The unique name of the data source that has been configured on the API.
     */
    public val dataSourceName: String = requireNotNull(builder.dataSourceName) { "A non-null value must be provided for dataSourceName" }

    /**
     * The configuration for a Lambda data source.
     */
    public val lambdaConfig: LambdaConfig? = builder.lambdaConfig

    public companion object {
        /**
         * build() throws IllegalArgumentException when dataSourceName is null, so the block must
         * set it.
         */
        public operator fun invoke(block: Builder.() -> Unit): Integration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var dataSourceName: String? = null
        public var lambdaConfig: LambdaConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Integration = Integration(this)

        internal fun correctErrors(): Builder {
            // Fills a missing dataSourceName with a placeholder so build() passes the non-null
            // check; lambdaConfig stays optional.
            if (dataSourceName == null) dataSourceName = ""
            return this
        }
    }
}
