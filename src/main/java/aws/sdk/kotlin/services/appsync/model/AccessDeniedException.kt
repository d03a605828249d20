/*
 * Client-side error for denied access, built through the companion DSL and carrying only an
 * optional message that is handed to AppSyncException.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * You don't have access to perform this operation on this resource.
 */
public class AccessDeniedException private constructor(builder: Builder) : AppSyncException(builder.message) {
    /**
     * Marks the error metadata as a client error; this runs after the superclass constructor, so
     * sdkErrorMetadata already exists.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AccessDeniedException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AccessDeniedException = AccessDeniedException(this)

        internal fun correctErrors(): Builder = this
    }
}
