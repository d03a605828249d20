/*
 * Holds no properties. Instances come from invoke, which applies a block to a new Builder and
 * calls build, and any two of them are equal with one shared hash code.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteGraphqlApiResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteGraphqlApiResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteGraphqlApiResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        // The class object's hash stays constant for the run, so equal instances always hash
        // alike.
        return this::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {

        @PublishedApi
        internal constructor(x: DeleteGraphqlApiResponse) : this()

        @PublishedApi
        internal fun build(): DeleteGraphqlApiResponse {
            return DeleteGraphqlApiResponse(this)
        }
        /**
         * There is nothing to correct, so this is a no-op.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
