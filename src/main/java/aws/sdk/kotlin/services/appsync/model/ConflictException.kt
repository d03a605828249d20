/*
 * Defines an AppSync exception for an update that conflicts with an earlier successful one. Its
 * Builder carries only an optional message, which goes straight to the AppSyncException
 * constructor.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * A conflict with a previous successful update was detected.
 */
public class ConflictException private constructor(builder: Builder) : AppSyncException(builder.message) {
    /**
     * Tags every instance as a client error in its SDK error metadata.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ConflictException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)

        internal fun correctErrors(): Builder = this
    }
}
