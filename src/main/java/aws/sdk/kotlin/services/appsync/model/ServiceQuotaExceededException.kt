/*
 * Defines an AppSync error for an exceeded quota. The companion invoke sets an optional message on
 * a Builder, and build passes that message, possibly null, to the AppSyncException constructor.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The operation exceeded the service quota for this resource.
 */
public class ServiceQuotaExceededException private constructor(builder: Builder) : AppSyncException(builder.message) {
    init {
        // Tags the error as a client fault in its metadata each time one is constructed.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ServiceQuotaExceededException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ServiceQuotaExceededException = ServiceQuotaExceededException(this)

        internal fun correctErrors(): Builder = this
    }
}
