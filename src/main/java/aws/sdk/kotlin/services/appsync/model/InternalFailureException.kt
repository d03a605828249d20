/*
 * Represents a server-side failure as an AppSync exception built through a Builder whose only
 * field, message, may be null and goes straight to the superclass.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * An internal AppSync error occurred. Try your request again.
 */
public class InternalFailureException private constructor(builder: Builder) : AppSyncException(builder.message) {
    init {
        // Tags the error type as Server during construction, so code reading the metadata can tell
        // it from client errors.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): InternalFailureException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InternalFailureException = InternalFailureException(this)

        internal fun correctErrors(): Builder = this
    }
}
