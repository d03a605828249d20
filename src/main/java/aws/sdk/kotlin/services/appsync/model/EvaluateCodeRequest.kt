/*
 * Holds the four optional inputs of a code evaluation as an immutable value that can only be made
 * through the nested Builder, because the constructor is private. The companion invoke or copy
 * fills a Builder in a DSL block, and build reads its fields into the new instance.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EvaluateCodeRequest private constructor(builder: Builder) {
    public val code: kotlin.String? = builder.code

    public val context: kotlin.String? = builder.context

    public val function: kotlin.String? = builder.function

    public val runtime: aws.sdk.kotlin.services.appsync.model.AppSyncRuntime? = builder.runtime
    public override fun toString(): kotlin.String = buildString {
        append("EvaluateCodeRequest(")
        append("code=$code,")
        append("context=$context,")
        append("function=$function,")
        append("runtime=$runtime")
        append(")")
    }

    /**
     * Field hashes are folded in declaration order with multiplier 31, and a null field counts as
     * 0. With only runtime hashing to 7 the result is 7, while only code hashing to 7 gives 7·31³
     * = 208537.
     */
    public override fun hashCode(): kotlin.Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (function?.hashCode() ?: 0)
        result = 31 * result + (runtime?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing runtime classes, rather than using `is`, rejects null and subclasses in one
        // step, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as EvaluateCodeRequest

        if (code != other.code) return false
        if (context != other.context) return false
        if (function != other.function) return false
        if (runtime != other.runtime) return false

        return true
    }

    /**
     * The Builder starts with this instance's fields, so the block changes only what it sets and
     * this instance stays as it is.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EvaluateCodeRequest =
        Builder(this).apply(block).build()
    public companion object {
        public operator fun invoke(block: EvaluateCodeRequest.Builder.() -> kotlin.Unit): EvaluateCodeRequest =
            EvaluateCodeRequest.Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var code: kotlin.String? = null

        public var context: kotlin.String? = null

        public var function: kotlin.String? = null

        public var runtime: aws.sdk.kotlin.services.appsync.model.AppSyncRuntime? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: EvaluateCodeRequest) : this() {
            this.code = x.code
            this.context = x.context
            this.function = x.function
            this.runtime = x.runtime
        }

        @PublishedApi
        internal fun build(): EvaluateCodeRequest = EvaluateCodeRequest(this)

        /**
         * Replaces any current runtime with one built only from the block's settings.
         */
        public fun runtime(block: aws.sdk.kotlin.services.appsync.model.AppSyncRuntime.Builder.() -> kotlin.Unit) {
            this.runtime = awsSdkKotlinServicesAppsyncModelAppSyncRuntimeDslBuilderRef.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

// Companion of AppSyncRuntime, used to build nested values from a DSL block
private val awsSdkKotlinServicesAppsyncModelAppSyncRuntimeDslBuilderRef = aws.sdk.kotlin.services.appsync.model.AppSyncRuntime
