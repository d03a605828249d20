/*
 * Carries the outcome of a code evaluation as an immutable value. It has an optional error detail,
 * the result, the log lines, the error output and the stash. Instances come only from the Builder,
 * which is filled in a DSL block through the companion invoke or copy. Equality, hashing and
 * toString all cover the same five fields in declaration order, so responses with equal fields act
 * as equal keys in sets and maps.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EvaluateCodeResponse private constructor(builder: Builder) {
    public val error: aws.sdk.kotlin.services.appsync.model.EvaluateCodeErrorDetail? = builder.error

    public val evaluationResult: kotlin.String? = builder.evaluationResult

    /**
     * A list of string written through `console.log` calls in JavaScript code.
     */
    public val logs: List<kotlin.String>? = builder.logs

    public val outErrors: kotlin.String? = builder.outErrors

    public val stash: kotlin.String? = builder.stash
    public override fun toString(): kotlin.String = buildString {
        append("EvaluateCodeResponse(")
        append("error=$error,")
        append("evaluationResult=$evaluationResult,")
        append("logs=$logs,")
        append("outErrors=$outErrors,")
        append("stash=$stash")
        append(")")
    }

    /**
     * Hashes are combined with multiplier 31, and a null field counts as 0. If only
     * evaluationResult is set and hashes to 1, the result is 1·31³ = 29791.
     */
    public override fun hashCode(): kotlin.Int {
        var result = error?.hashCode() ?: 0
        result = 31 * result + (evaluationResult?.hashCode() ?: 0)
        // The hash of a list depends on its elements and their order, so the same log lines in a
        // different order usually hash differently.
        result = 31 * result + (logs?.hashCode() ?: 0)
        result = 31 * result + (outErrors?.hashCode() ?: 0)
        result = 31 * result + (stash?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EvaluateCodeResponse

        if (error != other.error) return false
        if (evaluationResult != other.evaluationResult) return false
        // List equality compares elements by position, so identical log lines in a different order
        // make two responses unequal.
        if (logs != other.logs) return false
        if (outErrors != other.outErrors) return false
        if (stash != other.stash) return false

        return true
    }

    /**
     * Fields the block does not set keep this response's values, and this response is left
     * unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EvaluateCodeResponse =
        Builder(this).apply(block).build()
    public companion object {
        public operator fun invoke(block: EvaluateCodeResponse.Builder.() -> kotlin.Unit): EvaluateCodeResponse =
            EvaluateCodeResponse.Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var error: aws.sdk.kotlin.services.appsync.model.EvaluateCodeErrorDetail? = null

        public var evaluationResult: kotlin.String? = null

        /**
         * A list of string written through `console.log` calls in JavaScript code.
         */
        public var logs: List<kotlin.String>? = null

        public var outErrors: kotlin.String? = null

        public var stash: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: EvaluateCodeResponse) : this() {
            this.error = x.error
            this.evaluationResult = x.evaluationResult
            // Assigning the list shares the same list object with the source response, and no copy
            // is made.
            this.logs = x.logs
            this.outErrors = x.outErrors
            this.stash = x.stash
        }

        @PublishedApi
        internal fun build(): EvaluateCodeResponse = EvaluateCodeResponse(this)

        /**
         * Replaces any current error detail with one built only from the block.
         */
        public fun error(block: aws.sdk.kotlin.services.appsync.model.EvaluateCodeErrorDetail.Builder.() -> kotlin.Unit) {
            this.error = awsSdkKotlinServicesAppsyncModelEvaluateCodeErrorDetailDslBuilderRef.invoke(block)
        }

        /**
         * Returns the builder unchanged and sets no defaults, so every field that was not set
         * stays null after build.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

// Companion of EvaluateCodeErrorDetail, used to build nested values from a DSL block
private val awsSdkKotlinServicesAppsyncModelEvaluateCodeErrorDetailDslBuilderRef = aws.sdk.kotlin.services.appsync.model.EvaluateCodeErrorDetail
