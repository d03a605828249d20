/*
 * Describes a stateless response: instances come from invoke through a Builder, and the overrides
 * make them all equal with one hash.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteTypeResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteTypeResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteTypeResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Different classes, or null, give false, so anything reaching the return below is another
        // instance of this class.
        if (javaClass != other?.javaClass) return false

        return true
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {

        @PublishedApi
        internal constructor(x: DeleteTypeResponse) : this()

        @PublishedApi
        internal fun build(): DeleteTypeResponse {
            // Passes the empty Builder to the private constructor, which ignores it.
            return DeleteTypeResponse(this)
        }
        internal fun correctErrors(): Builder = apply {
        }
    }
}
