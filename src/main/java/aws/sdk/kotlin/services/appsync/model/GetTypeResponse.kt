/*
 * Wraps an optional Type object, which is set on a Builder inside the companion's invoke and read
 * when build runs.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The response of GetType. */
public class GetTypeResponse private constructor(builder: Builder) {
    /** The Type object. */
    public val type: Type? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTypeResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The Type object. */
        public var type: Type? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetTypeResponse = GetTypeResponse(this)

        /**
         * Returns the same builder unchanged, so a null type is accepted.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
