/*
 * Models a field-free result object built via the companion invoke and its Builder, with equality,
 * hashing and printing decided by class alone.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteFunctionResponse private constructor(builder: Builder) {
    public companion object {
        /**
         * Any exception thrown by the block stops construction before build is called.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteFunctionResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteFunctionResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Returns false for null, since null's javaClass is null and differs from this class.
        if (javaClass != other?.javaClass) return false

        return true
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {

        @PublishedApi
        internal constructor(x: DeleteFunctionResponse) : this()

        @PublishedApi
        internal fun build(): DeleteFunctionResponse {
            return DeleteFunctionResponse(this)
        }
        internal fun correctErrors(): Builder = apply {
        }
    }
}
