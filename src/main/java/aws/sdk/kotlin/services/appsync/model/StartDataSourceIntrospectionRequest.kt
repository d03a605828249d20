/*
 * Holds the one optional rdsDataApiConfig input for starting a data source introspection.
 * Instances come only from the companion invoke, which runs the caller's block on a new Builder
 * and then calls build.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of a StartDataSourceIntrospection operation.
 */
public class StartDataSourceIntrospectionRequest private constructor(builder: Builder) {
    /**
     * The rdsDataApiConfig object data.
     */
    public val rdsDataApiConfig: RdsDataApiConfig? = builder.rdsDataApiConfig

    public companion object {
        /**
         * For example, StartDataSourceIntrospectionRequest { rdsDataApiConfig = cfg } gives a
         * request whose rdsDataApiConfig is cfg, while an empty block leaves it null.
         */
        public operator fun invoke(block: Builder.() -> Unit): StartDataSourceIntrospectionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var rdsDataApiConfig: RdsDataApiConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartDataSourceIntrospectionRequest = StartDataSourceIntrospectionRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
