package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The Amazon RDS Data API configuration for an introspection.
 */
public class RdsDataApiConfig private constructor(builder: Builder) {
    /**
     * The name of the database in the cluster.
     */
    public val databaseName: String = requireNotNull(builder.databaseName) { "A non-null value must be provided for databaseName" }

    /**
     * The resource ARN of the RDS cluster.
     */
    public val resourceArn: String = requireNotNull(builder.resourceArn) { "A non-null value must be provided for resourceArn" }

    /**
     * The secret's ARN that was obtained from Secrets Manager.
     */
    public val secretArn: String = requireNotNull(builder.secretArn) { "A non-null value must be provided for secretArn" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RdsDataApiConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var databaseName: String? = null
        public var resourceArn: String? = null
        public var secretArn: String? = null

        @PublishedApi
        internal constructor()

        /**
         * build throws IllegalArgumentException naming the first null field, checked in the order
         * databaseName, resourceArn, secretArn.
         */
        @PublishedApi
        internal fun build(): RdsDataApiConfig = RdsDataApiConfig(this)

        /**
         * All three fields are required. Empty strings let build's requireNotNull checks pass
         * instead of throwing.
         */
        internal fun correctErrors(): Builder = apply {
            if (databaseName == null) databaseName = ""
            if (resourceArn == null) resourceArn = ""
            if (secretArn == null) secretArn = ""
        }
    }
}
