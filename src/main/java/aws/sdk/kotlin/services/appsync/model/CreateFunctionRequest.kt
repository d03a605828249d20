/*
 * Holds the inputs for creating an AppSync function as an immutable value built through a DSL
 * builder. Callers pass a lambda to the companion invoke, which applies it to a fresh Builder and
 * calls build, and the private constructor copies each builder field once. copy seeds a Builder
 * from an existing request, runs the lambda over it and builds a new instance, leaving the
 * original unchanged. equals and hashCode both cover all eleven fields, so two requests with the
 * same values are equal and hash alike. The nested runtime and syncConfig values can be assigned
 * directly or built in place with their own lambdas.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

// Companion references used by the nested DSL builder functions
private val awsSdkKotlinServicesAppsyncModelAppSyncRuntimeDslBuilderRef = aws.sdk.kotlin.services.appsync.model.AppSyncRuntime
private val awsSdkKotlinServicesAppsyncModelSyncConfigDslBuilderRef = aws.sdk.kotlin.services.appsync.model.SyncConfig

class CreateFunctionRequest private constructor(builder: Builder) {
    val apiId: String? = builder.apiId
    val code: String? = builder.code
    val dataSourceName: String? = builder.dataSourceName
    val description: String? = builder.description
    val functionVersion: String? = builder.functionVersion
    val maxBatchSize: Int? = builder.maxBatchSize
    val name: String? = builder.name
    val requestMappingTemplate: String? = builder.requestMappingTemplate
    val responseMappingTemplate: String? = builder.responseMappingTemplate
    val runtime: AppSyncRuntime? = builder.runtime
    val syncConfig: SyncConfig? = builder.syncConfig

    companion object {
        /**
         * Fields the lambda leaves unset stay null, because nothing here makes any field required
         * before build runs.
         */
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("CreateFunctionRequest(")
        append("apiId=$apiId,")
        append("code=$code,")
        append("dataSourceName=$dataSourceName,")
        append("description=$description,")
        append("functionVersion=$functionVersion,")
        append("maxBatchSize=$maxBatchSize,")
        append("name=$name,")
        append("requestMappingTemplate=$requestMappingTemplate,")
        append("responseMappingTemplate=$responseMappingTemplate,")
        append("runtime=$runtime,")
        append("syncConfig=$syncConfig")
        append(")")
    }

    override fun hashCode(): Int {
        // Starts from apiId's hash, or 0 when it is null, then folds in each later field as 31 *
        // result + hash, so field order affects the value and Int overflow simply wraps; for
        // example, a null apiId and a code hashing to 5 give 31 * 0 + 5 = 5 before the next step.
        var result = apiId?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (dataSourceName?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (functionVersion?.hashCode() ?: 0)
        // An Int serves as its own hash here, so maxBatchSize adds its value directly and null
        // adds 0.
        result = 31 * result + (maxBatchSize ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (requestMappingTemplate?.hashCode() ?: 0)
        result = 31 * result + (responseMappingTemplate?.hashCode() ?: 0)
        result = 31 * result + (runtime?.hashCode() ?: 0)
        result = 31 * result + (syncConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using an is check means only an exact
        // CreateFunctionRequest can be equal.
        if (other == null || this::class != other::class) return false

        other as CreateFunctionRequest

        if (apiId != other.apiId) return false
        if (code != other.code) return false
        if (dataSourceName != other.dataSourceName) return false
        if (description != other.description) return false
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
     * With the default empty block this returns an equal but distinct instance, and the nested
     * runtime and syncConfig objects are the same references as in the original rather than
     * rebuilt copies.
     */
    inline fun copy(block: Builder.() -> Unit = {}): CreateFunctionRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var apiId: String? = null
        var code: String? = null
        var dataSourceName: String? = null
        var description: String? = null
        var functionVersion: String? = null
        var maxBatchSize: Int? = null
        var name: String? = null
        var requestMappingTemplate: String? = null
        var responseMappingTemplate: String? = null
        var runtime: AppSyncRuntime? = null
        var syncConfig: SyncConfig? = null

        // Replaces any runtime set earlier with one built from the lambda through the companion
        // reference declared at the top of the file.
        fun runtime(block: AppSyncRuntime.Builder.() -> Unit) {
            this.runtime = awsSdkKotlinServicesAppsyncModelAppSyncRuntimeDslBuilderRef.invoke(block)
        }

        fun syncConfig(block: SyncConfig.Builder.() -> Unit) {
            this.syncConfig = awsSdkKotlinServicesAppsyncModelSyncConfigDslBuilderRef.invoke(block)
        }

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateFunctionRequest) : this() {
            this.apiId = x.apiId
            this.code = x.code
            this.dataSourceName = x.dataSourceName
            this.description = x.description
            this.functionVersion = x.functionVersion
            this.maxBatchSize = x.maxBatchSize
            this.name = x.name
            this.requestMappingTemplate = x.requestMappingTemplate
            this.responseMappingTemplate = x.responseMappingTemplate
            this.runtime = x.runtime
            this.syncConfig = x.syncConfig
        }

        @PublishedApi
        internal fun build(): CreateFunctionRequest = CreateFunctionRequest(this)

        // Returns the same builder without adjusting any field.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
