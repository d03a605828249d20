package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Describes a type. */
public class Type private constructor(builder: Builder) {
    /** The type ARN. */
    public val arn: String? = builder.arn

    /** The type definition. */
    public val definition: String? = builder.definition

    /** The type description. */
    public val description: String? = builder.description

    /** The type format: SDL or JSON. */
    public val format: TypeDefinitionFormat? = builder.format

    /** The type name. */
    public val name: String? = builder.name

    /**
     * There is no equals override, so two Type objects with the same fields are not equal.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Type = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The type ARN. */
        public var arn: String? = null

        /** The type definition. */
        public var definition: String? = null

        /** The type description. */
        public var description: String? = null

        /** The type format: SDL or JSON. */
        public var format: TypeDefinitionFormat? = null

        /** The type name. */
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Type = Type(this)

        /**
         * Does nothing, so every field, format included, is null unless the block sets it.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
