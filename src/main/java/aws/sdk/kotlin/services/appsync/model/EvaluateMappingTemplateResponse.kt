/*
 * Holds the outcome of evaluating a mapping template: an error detail, the evaluation result,
 * logs, outErrors and stash, all of them nullable. Instances come only from the nested Builder,
 * because the constructor is private. The companion invoke runs a DSL block on a fresh Builder and
 * then calls build. copy seeds a Builder from an existing instance before it applies the block.
 * equals, hashCode and toString all cover the same five fields.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EvaluateMappingTemplateResponse private constructor(builder: Builder) {
    /**
     * The <code>ErrorDetail</code> object data

     */
    public val error: ErrorDetail? = builder.error
    /**
     * The result of the evaluation operation.

     */
    public val evaluationResult: kotlin.String? = builder.evaluationResult
    /**
     * The log list.

     */
    public val logs: List<kotlin.String>? = builder.logs
    /**
     * The list of error messages generated during the evaluation operation.

     */
    public val outErrors: kotlin.String? = builder.outErrors
    /**
     * An object that represents the value of stash after template evaluation.

     */
    public val stash: kotlin.String? = builder.stash

    public companion object {
        /**
         * No field is required, so an empty block yields an instance whose fields are all null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appsync.model.EvaluateMappingTemplateResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("EvaluateMappingTemplateResponse(")
        append("error=$error,")
        append("evaluationResult=$evaluationResult,")
        append("logs=$logs,")
        append("outErrors=$outErrors,")
        append("stash=$stash")
        append(")")
    }

    /**
     * Each null field adds 0 to the hash. If only stash is set, every earlier step leaves the
     * result at 0, so the hash equals stash.hashCode().
     */
    override fun hashCode(): kotlin.Int {
        var result = error?.hashCode() ?: 0
        result = 31 * result + (evaluationResult?.hashCode() ?: 0)
        result = 31 * result + (logs?.hashCode() ?: 0)
        result = 31 * result + (outErrors?.hashCode() ?: 0)
        result = 31 * result + (stash?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing runtime classes means any object of another type is rejected before the cast
        // on the next step.
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.appsync.model.EvaluateMappingTemplateResponse

        if (error != other.error) return false
        if (evaluationResult != other.evaluationResult) return false
        // Lists are compared by content and order, not by identity.
        if (logs != other.logs) return false
        if (outErrors != other.outErrors) return false
        if (stash != other.stash) return false

        return true
    }

    /**
     * With the default empty block, copy returns an instance equal to this one. The block only
     * overrides the fields it sets.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.appsync.model.EvaluateMappingTemplateResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder() {
        /**
         * The <code>ErrorDetail</code> object data

         */
        public var error: aws.sdk.kotlin.services.appsync.model.ErrorDetail? = null
        /**
         * The result of the evaluation operation.

         */
        public var evaluationResult: kotlin.String? = null
        /**
         * The log list.

         */
        public var logs: List<kotlin.String>? = null
        /**
         * The list of error messages generated during the evaluation operation.

         */
        public var outErrors: kotlin.String? = null
        /**
         * An object that represents the value of stash after template evaluation.

         */
        public var stash: kotlin.String? = null

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.appsync.model.EvaluateMappingTemplateResponse) : this() {
            error = x.error
            evaluationResult = x.evaluationResult
            logs = x.logs
            outErrors = x.outErrors
            stash = x.stash
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appsync.model.EvaluateMappingTemplateResponse = EvaluateMappingTemplateResponse(this)

        /**
         * The <code>ErrorDetail</code> object data

         */
        public inline fun error(block: aws.sdk.kotlin.services.appsync.model.ErrorDetail.Builder.() -> kotlin.Unit) {
            // Builds an ErrorDetail through its companion's DSL and replaces any error set
            // earlier.
            error = awsSdkKotlinServicesAppsyncModelErrorDetailDslBuilderRef.invoke(block)
        }

        // Returns the builder unchanged, since none of its fields has to be non-null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

@PublishedApi internal val awsSdkKotlinServicesAppsyncModelErrorDetailDslBuilderRef: ErrorDetail.Companion = ErrorDetail.Companion
