package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes a Delta Sync configuration.
 */
public class DeltaSyncConfig private constructor(builder: Builder) {
    /**
     * The number of minutes that an Item is stored in the data source.
     */
    public val baseTableTtl: Long? = builder.baseTableTtl

    /**
     * The Delta Sync table name.
     */
    public val deltaSyncTableName: String? = builder.deltaSyncTableName

    /**
     * The number of minutes that a Delta Sync log entry is stored in the Delta Sync table.
     */
    public val deltaSyncTableTtl: Long? = builder.deltaSyncTableTtl

    /**
     * This lists all three members, and null members print as null.
     */
    override fun toString(): String = "DeltaSyncConfig(baseTableTtl=$baseTableTtl, deltaSyncTableName=$deltaSyncTableName, deltaSyncTableTtl=$deltaSyncTableTtl)"

    /**
     * This is a 31-multiplier hash in which a null member adds 0. For example, baseTableTtl = 1
     * with the rest null gives 1, then 31, then 961.
     */
    override fun hashCode(): Int {
        var result = baseTableTtl?.hashCode() ?: 0
        result = 31 * result + (deltaSyncTableName?.hashCode() ?: 0)
        result = 31 * result + (deltaSyncTableTtl?.hashCode() ?: 0)
        return result
    }

    /**
     * This compares the same three members that hashCode uses, so equal configs always hash
     * equally. The identity check only skips the field comparisons.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is DeltaSyncConfig && baseTableTtl == other.baseTableTtl && deltaSyncTableName == other.deltaSyncTableName && deltaSyncTableTtl == other.deltaSyncTableTtl)

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeltaSyncConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var baseTableTtl: Long? = null
        public var deltaSyncTableName: String? = null
        public var deltaSyncTableTtl: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeltaSyncConfig = DeltaSyncConfig(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
