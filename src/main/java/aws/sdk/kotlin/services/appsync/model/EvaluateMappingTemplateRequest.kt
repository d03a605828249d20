package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EvaluateMappingTemplateRequest private constructor(builder: Builder) {
    /**
     * The map that holds all of the contextual information for your resolver
     * invocation. A context is a map that contains the
     * arguments and information about the field.
     */
    public val context: kotlin.String? = builder.context

    /**
     * The mapping template; this can be a request or response template.
     */
    public val template: kotlin.String? = builder.template
    /**
     * With both fields null this gives
     * "EvaluateMappingTemplateRequest(context=null,template=null)".
     */
    public override fun toString(): kotlin.String = buildString {
        append("EvaluateMappingTemplateRequest(")
        append("context=$context,")
        append("template=$template")
        append(")")
    }

    /**
     * Example: with context null and template "a", the result is 31 * 0 + 97 = 97.
     */
    public override fun hashCode(): kotlin.Int {
        var result = context?.hashCode() ?: 0
        result = 31 * result + (template?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires an exact class match; a null other returns false here.
        if (javaClass != other?.javaClass) return false

        other as EvaluateMappingTemplateRequest

        if (context != other.context) return false
        if (template != other.template) return false

        return true
    }

    /**
     * Starts a Builder preloaded with context and template; the block may override either before
     * build.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EvaluateMappingTemplateRequest =
        Builder(this).apply(block).build()
    public companion object {
        public operator fun invoke(block: EvaluateMappingTemplateRequest.Builder.() -> kotlin.Unit): EvaluateMappingTemplateRequest =
            EvaluateMappingTemplateRequest.Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The map that holds all of the contextual information for your resolver
         * invocation. A context is a map that contains the
         * arguments and information about the field.
         */
        public var context: kotlin.String? = null

        /**
         * The mapping template; this can be a request or response template.
         */
        public var template: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: EvaluateMappingTemplateRequest) : this() {
            this.context = x.context
            this.template = x.template
        }

        @PublishedApi
        internal fun build(): EvaluateMappingTemplateRequest = EvaluateMappingTemplateRequest(this)

        /**
         * Neither field has a default to fill in, so the builder comes back as is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
