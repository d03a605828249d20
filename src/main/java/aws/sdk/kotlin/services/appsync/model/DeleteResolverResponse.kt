/*
 * Represents an empty reply. The companion invoke is the public way to create one: it applies the
 * caller's block to a new Builder and returns build's result, which copies nothing because the
 * Builder has no fields.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteResolverResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteResolverResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteResolverResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        // Every instance gets the same hash, that of the class itself, consistent with equals
        // treating all instances as equal.
        return this::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // There are no fields to compare, so the result is true.
        return true
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {

        @PublishedApi
        internal constructor(x: DeleteResolverResponse) : this()

        @PublishedApi
        internal fun build(): DeleteResolverResponse {
            return DeleteResolverResponse(this)
        }
        internal fun correctErrors(): Builder = apply {
        }
    }
}
