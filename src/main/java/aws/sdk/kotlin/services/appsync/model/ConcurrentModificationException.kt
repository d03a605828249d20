/*
 * Defines an AppSync exception for a change that collides with another modification still in
 * progress. It is built through the companion invoke and a Builder whose only field, an optional
 * message, is passed to the AppSyncException constructor.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * Another modification is in progress and must complete before you can make your change.
 */
public class ConcurrentModificationException private constructor(builder: Builder) : AppSyncException(builder.message) {
    /**
     * Marks every new instance as a client-side error in its SDK error metadata.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ConcurrentModificationException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ConcurrentModificationException = ConcurrentModificationException(this)

        internal fun correctErrors(): Builder = this
    }
}
