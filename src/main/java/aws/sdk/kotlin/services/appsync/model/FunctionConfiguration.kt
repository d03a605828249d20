package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Describes a function. */
public class FunctionConfiguration private constructor(builder: Builder) {
    /** The function code that contains the request and response functions. */
    public val code: String? = builder.code

    /** The name of the data source of the function. */
    public val dataSourceName: String? = builder.dataSourceName

    /** The function description. */
    public val description: String? = builder.description

    /** The ARN of the function. */
    public val functionArn: String? = builder.functionArn

    /** A unique ID representing the function. */
    public val functionId: String? = builder.functionId

    /** The version of the request mapping template. */
    public val functionVersion: String? = builder.functionVersion

    /** The maximum batching size for a resolver. */
    public val maxBatchSize: Int? = builder.maxBatchSize

    /** The name of the function. */
    public val name: String? = builder.name

    /** The request mapping template. */
    public val requestMappingTemplate: String? = builder.requestMappingTemplate

    /** The response mapping template. */
    public val responseMappingTemplate: String? = builder.responseMappingTemplate

    /** The runtime of the function. */
    public val runtime: AppSyncRuntime? = builder.runtime

    /** The SyncConfig of the function. */
    public val syncConfig: SyncConfig? = builder.syncConfig

    /**
     * Prints code and both mapping templates in full, so the string can be as long as the function
     * source.
     */
    override fun toString(): String = buildString {
        append("FunctionConfiguration(")
        append("code=$code,")
        append("dataSourceName=$dataSourceName,")
        append("description=$description,")
        append("functionArn=$functionArn,")
        append("functionId=$functionId,")
        append("functionVersion=$functionVersion,")
        append("maxBatchSize=$maxBatchSize,")
        append("name=$name,")
        append("requestMappingTemplate=$requestMappingTemplate,")
        append("responseMappingTemplate=$responseMappingTemplate,")
        append("runtime=$runtime,")
        append("syncConfig=$syncConfig")
        append(")")
    }

    /**
     * Uses the same member order as equals, and a null member adds 0. With only maxBatchSize = 5
     * set, the result is 5 * 31^5 = 143145755. A null or a 0 maxBatchSize both add 0, but equals
     * still tells them apart.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (dataSourceName?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (functionArn?.hashCode() ?: 0)
        result = 31 * result + (functionId?.hashCode() ?: 0)
        result = 31 * result + (functionVersion?.hashCode() ?: 0)
        result = 31 * result + (maxBatchSize?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (requestMappingTemplate?.hashCode() ?: 0)
        result = 31 * result + (responseMappingTemplate?.hashCode() ?: 0)
        result = 31 * result + (runtime?.hashCode() ?: 0)
        result = 31 * result + (syncConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the twelve members in turn and returns false at the first difference. runtime and
     * syncConfig use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as FunctionConfiguration
        if (code != other.code) return false
        if (dataSourceName != other.dataSourceName) return false
        if (description != other.description) return false
        if (functionArn != other.functionArn) return false
        if (functionId != other.functionId) return false
        if (functionVersion != other.functionVersion) return false
        if (maxBatchSize != other.maxBatchSize) return false
        if (name != other.name) return false
        if (requestMappingTemplate != other.requestMappingTemplate) return false
        if (responseMappingTemplate != other.responseMappingTemplate) return false
        if (runtime != other.runtime) return false
        if (syncConfig != other.syncConfig) return false
        return true
    }

    /**
     * Not inline, so the block is passed as a function object; build() runs only after the whole
     * block has finished.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): FunctionConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The function code that contains the request and response functions. */
        public var code: String? = null

        /** The name of the data source of the function. */
        public var dataSourceName: String? = null

        /** The function description. */
        public var description: String? = null

        /** The ARN of the function. */
        public var functionArn: String? = null

        /** A unique ID representing the function. */
        public var functionId: String? = null

        /** The version of the request mapping template. */
        public var functionVersion: String? = null

        /** The maximum batching size for a resolver. */
        public var maxBatchSize: Int? = null

        /** The name of the function. */
        public var name: String? = null

        /** The request mapping template. */
        public var requestMappingTemplate: String? = null

        /** The response mapping template. */
        public var responseMappingTemplate: String? = null

        /** The runtime of the function. */
        public var runtime: AppSyncRuntime? = null

        /** The SyncConfig of the function. */
        public var syncConfig: SyncConfig? = null

        @PublishedApi
        internal constructor()

        /**
         * Reads every builder member once at construction, so reassigning a builder member
         * afterwards does not change the built object.
         */
        @PublishedApi
        internal fun build(): FunctionConfiguration = FunctionConfiguration(this)

        /**
         * No member is required, so the builder is returned unchanged. build() never throws for
         * unset members.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
