/*
 * Describes a DynamoDB data source with four required values (region, table name and two flags)
 * and an optional DeltaSyncConfig. The constructor checks each required builder value with
 * requireNotNull, so build throws IllegalArgumentException if any is still null; correctErrors can
 * be called first to replace such nulls with defaults. Equality, hashing and toString cover all
 * five fields.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes an Amazon DynamoDB data source configuration.
 */
public class DynamodbDataSourceConfig private constructor(builder: Builder) {
    /**
     * The Amazon Web Services Region.
     */
    public val awsRegion: String = requireNotNull(builder.awsRegion) { "A non-null value must be provided for awsRegion" }

    /**
     * The DeltaSyncConfig for a versioned data source.
     */
    public val deltaSyncConfig: DeltaSyncConfig? = builder.deltaSyncConfig

    /**
     * The table name.
     */
    public val tableName: String = requireNotNull(builder.tableName) { "A non-null value must be provided for tableName" }

    /**
     * Set to TRUE to use Amazon Cognito credentials with this data source.
     */
    public val useCallerCredentials: Boolean = requireNotNull(builder.useCallerCredentials) { "A non-null value must be provided for useCallerCredentials" }

    /**
     * Set to TRUE to use Conflict Detection and Resolution with this data source.
     */
    public val versioned: Boolean = requireNotNull(builder.versioned) { "A non-null value must be provided for versioned" }

    /**
     * Includes the nested DeltaSyncConfig through its own toString, which lists its three fields.
     */
    override fun toString(): String = "DynamodbDataSourceConfig(awsRegion=$awsRegion, deltaSyncConfig=$deltaSyncConfig, tableName=$tableName, useCallerCredentials=$useCallerCredentials, versioned=$versioned)"

    /**
     * A null deltaSyncConfig contributes 0; each later step multiplies the running result by 31
     * before adding the next field's hash.
     */
    override fun hashCode(): Int {
        var result = awsRegion.hashCode()
        result = 31 * result + (deltaSyncConfig?.hashCode() ?: 0)
        result = 31 * result + tableName.hashCode()
        result = 31 * result + useCallerCredentials.hashCode()
        result = 31 * result + versioned.hashCode()
        return result
    }

    /**
     * deltaSyncConfig is compared with DeltaSyncConfig.equals, which matches field by field, so
     * separately built but identical configs compare equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is DynamodbDataSourceConfig && awsRegion == other.awsRegion && deltaSyncConfig == other.deltaSyncConfig && tableName == other.tableName && useCallerCredentials == other.useCallerCredentials && versioned == other.versioned)

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DynamodbDataSourceConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var awsRegion: String? = null
        public var deltaSyncConfig: DeltaSyncConfig? = null
        public var tableName: String? = null
        public var useCallerCredentials: Boolean? = null
        public var versioned: Boolean? = null

        @PublishedApi
        internal constructor()

        /**
         * Properties are checked in declaration order, so if awsRegion and tableName are both null
         * the exception message names awsRegion.
         */
        @PublishedApi
        internal fun build(): DynamodbDataSourceConfig = DynamodbDataSourceConfig(this)

        /**
         * Replaces only null values: a builder with just tableName = "t" gets awsRegion "",
         * useCallerCredentials false and versioned false, after which build succeeds; values
         * already set are kept.
         */
        internal fun correctErrors(): Builder = apply {
            if (awsRegion == null) awsRegion = ""
            if (tableName == null) tableName = ""
            if (useCallerCredentials == null) useCallerCredentials = false
            if (versioned == null) versioned = false
        }
    }
}
