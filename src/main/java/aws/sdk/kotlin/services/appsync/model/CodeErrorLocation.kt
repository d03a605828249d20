package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes the location of the error in a code sample.
 */
public class CodeErrorLocation private constructor(builder: Builder) {
    /**
     * The column number in the code. Defaults to 0 if unknown.
     */
    public val column: Int? = builder.column

    /**
     * The line number in the code. Defaults to 0 if unknown.
     */
    public val line: Int? = builder.line

    /**
     * The span/length of the error. Defaults to -1 if unknown.
     */
    public val span: Int? = builder.span

    /**
     * An unset field prints as null, not as the documented default of 0 or -1.
     */
    override fun toString(): String = "CodeErrorLocation(column=$column,line=$line,span=$span)"

    /**
     * Null fields count as 0, so an unset field and an explicit 0 hash alike. For example,
     * column=1, line=2, span=3 gives (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = column ?: 0
        result = 31 * result + (line ?: 0)
        result = 31 * result + (span ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as CodeErrorLocation
        // Unlike hashCode, this tells null apart from 0, so equal hashes need not mean equal
        // objects.
        return column == other.column && line == other.line && span == other.span
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CodeErrorLocation = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The column number in the code. Defaults to 0 if unknown.
         */
        public var column: Int? = null

        /**
         * The line number in the code. Defaults to 0 if unknown.
         */
        public var line: Int? = null

        /**
         * The span/length of the error. Defaults to -1 if unknown.
         */
        public var span: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CodeErrorLocation = CodeErrorLocation(this)

        /**
         * Nothing to fill in, since every field may stay null.
         */
        internal fun correctErrors(): Builder = this
    }
}
