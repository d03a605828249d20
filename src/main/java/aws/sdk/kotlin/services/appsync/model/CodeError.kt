package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes an AppSync error.
 */
public class CodeError private constructor(builder: Builder) {
    /**
     * The type of code error, e.g. LINT_ERROR or PARSER_ERROR.
     */
    public val errorType: String? = builder.errorType

    /**
     * The line, column, and span location of the error in the code.
     */
    public val location: CodeErrorLocation? = builder.location

    /**
     * A user presentable error.
     */
    public val value: String? = builder.value

    /**
     * The string has no spaces after the commas, for example
     * CodeError(errorType=null,location=null,value=null).
     */
    override fun toString(): String = "CodeError(errorType=$errorType,location=$location,value=$value)"

    /**
     * Null fields contribute 0, so an all-null error hashes to 0. Field order matters because each
     * step multiplies by 31.
     */
    override fun hashCode(): Int {
        var result = errorType?.hashCode() ?: 0
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same three fields the hash uses, keeping equal objects' hashes equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as CodeError
        // == on nullable fields treats two nulls as equal.
        return errorType == other.errorType && location == other.location && value == other.value
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CodeError = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The type of code error, e.g. LINT_ERROR or PARSER_ERROR.
         */
        public var errorType: String? = null

        /**
         * The line, column, and span location of the error in the code.
         */
        public var location: CodeErrorLocation? = null

        /**
         * A user presentable error.
         */
        public var value: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CodeError = CodeError(this)

        /**
         * Returns the builder unchanged; all three fields may be null.
         */
        internal fun correctErrors(): Builder = this
    }
}
