package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 *
 * The API key validity period is out of the allowed bounds.
 */
public class ApiKeyValidityOutOfBoundsException private constructor(builder: Builder) : AppSyncException(builder.message) {
    /**
     * Tags each instance as a client error in the error metadata, so error-type checks report
     * Client.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    /**
     * Typical usage is to construct using a DSL-style configuration block. e.g.
     * ```kotlin
     * val e = ApiKeyValidityOutOfBoundsException {
     *     message = "foo"
     * }
     * ```
     *
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ApiKeyValidityOutOfBoundsException {
            return Builder().apply(block).build()
        }
    }

    override fun toString(): String = buildString {
            append("ApiKeyValidityOutOfBoundsException(")
            append("""message=$message""")
            append(")")
        }

    /**
     * Uses only the message, consistent with equals; a null message gives hash 0.
     */
    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so another AppSyncException with an equal message is
        // not equal, and the cast below is always valid.
        if (other == null || this::class != other::class) return false

        other as ApiKeyValidityOutOfBoundsException

        if (message != other.message) return false

        return true
    }

    /**
     * Create a copy of this exception passing the modified properties to the given block.
     * ```kotlin
     * try {
     *     // ...
     *     }
     * catch (e: ApiKeyValidityOutOfBoundsException)
     * {
     *     // mutate the exception by setting an additional property
     *     val ex = e.copy { message = "additional context" }
     *     throw ex
     * }
     * ```
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ApiKeyValidityOutOfBoundsException {
        // Copies the current message into the builder first; fields the block leaves untouched
        // keep their original values.
        return Builder(this).apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ApiKeyValidityOutOfBoundsException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ApiKeyValidityOutOfBoundsException =
            ApiKeyValidityOutOfBoundsException(this)

        /**
         * No repair is needed, because a null message is allowed.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
