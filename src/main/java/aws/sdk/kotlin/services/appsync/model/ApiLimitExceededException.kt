package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 *
 * The API exceeded a limit.
 */
public class ApiLimitExceededException private constructor(builder: Builder) : AppSyncException(builder.message) {
    /**
     * Each instance carries the Client error type in its error metadata, whatever the builder
     * held.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    /**
     * Typical usage is to construct using a DSL-style configuration block. e.g.
     * ```kotlin
     * val e = ApiLimitExceededException {
     *     message = "foo"
     * }
     * ```
     *
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ApiLimitExceededException {
            return Builder().apply(block).build()
        }
    }

    override fun toString(): String = buildString {
            append("ApiLimitExceededException(")
            append("""message=$message""")
            append(")")
        }

    /**
     * Only the message feeds the hash, matching equals; null hashes to 0.
     */
    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison means a different AppSyncException with the same message is never
        // equal, and it guards the cast below.
        if (other == null || this::class != other::class) return false

        other as ApiLimitExceededException

        if (message != other.message) return false

        return true
    }

    /**
     * Create a copy of this exception passing the modified properties to the given block.
     * ```kotlin
     * try {
     *     // ...
     *     }
     * catch (e: ApiLimitExceededException)
     * {
     *     // mutate the exception by setting an additional property
     *     val ex = e.copy { message = "additional context" }
     *     throw ex
     * }
     * ```
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ApiLimitExceededException {
        // Seeds the builder with this message; the block overrides only what it sets.
        return Builder(this).apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ApiLimitExceededException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ApiLimitExceededException =
            ApiLimitExceededException(this)

        /**
         * Returns the builder unchanged, since the message is nullable.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
