/*
 * Holds the five optional settings of an RDS HTTP endpoint: region, secret store ARN, database
 * name, cluster identifier and schema. A caller sets them on a Builder inside the companion invoke
 * block, and build hands the Builder to the private constructor, which reads each field once.
 * toString, hashCode and equals cover the same five fields in the same order, so equal configs
 * hash alike.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The Amazon RDS HTTP endpoint configuration.
 */
public class RdsHttpEndpointConfig private constructor(builder: Builder) {
    /**
     * Amazon Web Services Region for Amazon RDS HTTP endpoint.
     */
    public val awsRegion: String? = builder.awsRegion

    /**
     * Amazon Web Services secret store Amazon Resource Name (ARN) for database credentials.
     */
    public val awsSecretStoreArn: String? = builder.awsSecretStoreArn

    /**
     * Logical database name.
     */
    public val databaseName: String? = builder.databaseName

    /**
     * Amazon RDS cluster Amazon Resource Name (ARN).
     */
    public val dbClusterIdentifier: String? = builder.dbClusterIdentifier

    /**
     * Logical schema name.
     */
    public val schema: String? = builder.schema

    /**
     * Prints every field, including the secret store ARN, and shows unset fields as null.
     */
    override fun toString(): String = "RdsHttpEndpointConfig(awsRegion=$awsRegion, awsSecretStoreArn=$awsSecretStoreArn, databaseName=$databaseName, dbClusterIdentifier=$dbClusterIdentifier, schema=$schema)"

    /**
     * Folds the fields left to right with a factor of 31, and a null counts as 0. With only schema
     * set to "a" the result is 97; with only databaseName set to "a" it is 97 * 31 * 31 = 93217.
     */
    override fun hashCode(): Int {
        var result = awsRegion?.hashCode() ?: 0
        result = 31 * result + (awsSecretStoreArn?.hashCode() ?: 0)
        result = 31 * result + (databaseName?.hashCode() ?: 0)
        result = 31 * result + (dbClusterIdentifier?.hashCode() ?: 0)
        result = 31 * result + (schema?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is RdsHttpEndpointConfig && awsRegion == other.awsRegion && awsSecretStoreArn == other.awsSecretStoreArn && databaseName == other.databaseName && dbClusterIdentifier == other.dbClusterIdentifier && schema == other.schema)

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RdsHttpEndpointConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var awsRegion: String? = null
        public var awsSecretStoreArn: String? = null
        public var databaseName: String? = null
        public var dbClusterIdentifier: String? = null
        public var schema: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RdsHttpEndpointConfig = RdsHttpEndpointConfig(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
