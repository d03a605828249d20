package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 *
 * The API key exceeded a limit.
 */
public class ApiKeyLimitExceededException private constructor(builder: Builder) : AppSyncException(builder.message) {
    /**
     * Every instance is tagged as a client-side error in its error metadata, however it was built.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    /**
     * Typical usage is to construct using a DSL-style configuration block. e.g.
     * ```kotlin
     * val e = ApiKeyLimitExceededException {
     *     message = "foo"
     * }
     * ```
     *
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ApiKeyLimitExceededException {
            return Builder().apply(block).build()
        }
    }

    override fun toString(): String = buildString {
            append("ApiKeyLimitExceededException(")
            append("""message=$message""")
            append(")")
        }

    /**
     * Hashes only the message, to match equals; a null message hashes to 0.
     */
    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so other AppSyncException types with the same message
        // are never equal, and the cast below cannot fail.
        if (other == null || this::class != other::class) return false

        other as ApiKeyLimitExceededException

        if (message != other.message) return false

        return true
    }

    /**
     * Create a copy of this exception passing the modified properties to the given block.
     * ```kotlin
     * try {
     *     // ...
     *     }
     * catch (e: ApiKeyLimitExceededException)
     * {
     *     // mutate the exception by setting an additional property
     *     val ex = e.copy { message = "additional context" }
     *     throw ex
     * }
     * ```
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ApiKeyLimitExceededException {
        // The builder starts from this message, so the block only needs to set what changes.
        return Builder(this).apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ApiKeyLimitExceededException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ApiKeyLimitExceededException =
            ApiKeyLimitExceededException(this)

        /**
         * Nothing to correct, since message may be null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
