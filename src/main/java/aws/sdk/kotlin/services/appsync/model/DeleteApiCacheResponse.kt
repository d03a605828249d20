/*
 * Models an empty result. The companion invoke makes a Builder, runs the caller's block on it and
 * calls build, and because the class holds no state, all instances print, hash and compare alike.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteApiCacheResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteApiCacheResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteApiCacheResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        // Hashes the class object, so every instance shares one hash code, which matches equals.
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
        internal constructor(x: DeleteApiCacheResponse) : this()

        @PublishedApi
        internal fun build(): DeleteApiCacheResponse {
            return DeleteApiCacheResponse(this)
        }
        internal fun correctErrors(): Builder = apply {
        }
    }
}
