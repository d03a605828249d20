/*
 * Immutable holder for the errors returned by a code evaluation. It is built only through the
 * companion's block-taking invoke, which fills a Builder and calls build, and both fields may stay
 * null.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Contains the list of errors from a code evaluation response.
 */
public class EvaluateCodeErrorDetail private constructor(builder: Builder) {
    /**
     * Contains the list of CodeError objects.
     */
    public val codeErrors: List<CodeError>? = builder.codeErrors

    /**
     * The error payload.
     */
    public val message: String? = builder.message

    override fun toString(): String = "EvaluateCodeErrorDetail(codeErrors=$codeErrors,message=$message)"

    override fun hashCode(): Int {
        // A null field counts as 0, so an instance with both fields null hashes to 31 * 0 + 0 = 0.
        var result = codeErrors?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly; after that the list and the message are each compared
        // with ==.
        if (other == null || this::class != other::class) return false
        other as EvaluateCodeErrorDetail
        return codeErrors == other.codeErrors && message == other.message
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): EvaluateCodeErrorDetail = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Contains the list of CodeError objects.
         */
        public var codeErrors: List<CodeError>? = null

        /**
         * The error payload.
         */
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EvaluateCodeErrorDetail = EvaluateCodeErrorDetail(this)

        /**
         * Returns the builder unchanged, since neither field is required.
         */
        internal fun correctErrors(): Builder = this
    }
}
