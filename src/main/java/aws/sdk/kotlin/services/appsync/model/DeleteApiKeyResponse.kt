/*
 * Carries no data back from its operation. Callers build it through the companion invoke, which
 * applies a DSL block to a fresh Builder and then builds, though the Builder holds nothing for the
 * block to set.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteApiKeyResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteApiKeyResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteApiKeyResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or an object of another class fails here, while any two instances of this class
        // pass and are equal.
        if (javaClass != other?.javaClass) return false

        return true
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {

        @PublishedApi
        internal constructor(x: DeleteApiKeyResponse) : this()

        @PublishedApi
        internal fun build(): DeleteApiKeyResponse {
            return DeleteApiKeyResponse(this)
        }
        internal fun correctErrors(): Builder = apply {
        }
    }
}
