/*
 * Represents the output of DeleteApi, which has no fields, so build yields an empty object.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of DeleteApi.
 */
public class DeleteApiResponse private constructor(builder: Builder) {
    /**
     * With no equals override, two built instances are equal only when they are the same object.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteApiResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteApiResponse = DeleteApiResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
