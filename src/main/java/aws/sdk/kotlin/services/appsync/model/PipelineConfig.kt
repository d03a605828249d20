package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The pipeline configuration of a resolver. */
public class PipelineConfig private constructor(builder: Builder) {
    /** A list of Function objects. */
    public val functions: List<String>? = builder.functions

    /**
     * The block configures a new Builder; build then takes the functions list it was given.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PipelineConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** A list of Function objects. */
        public var functions: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PipelineConfig = PipelineConfig(this)

        /**
         * functions is optional, so a missing list stays null rather than becoming empty.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
