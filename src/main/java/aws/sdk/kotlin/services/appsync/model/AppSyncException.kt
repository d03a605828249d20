package aws.sdk.kotlin.services.appsync.model

import aws.sdk.kotlin.runtime.AwsServiceException

/**
 * A top-level service error for AppSync.
 */
public open class AppSyncException : AwsServiceException {

    /**
     * Constructs a new service exception with the given message.
     * @param message The exception message.
     */
    public constructor (message: String?) : super(message)

    /**
     * Constructs a new service exception with the given message and cause.
     * @param message The exception message.
     * @param cause The cause
     */
    public constructor (message: String?, cause: Throwable?) : super(message, cause)

    /**
     * Constructs a new service exception with the given cause.
     * @param cause The cause
     */
    public constructor (cause: Throwable?) : super(cause)

    /**
     * Constructs a new service exception with the given `null` message.
     */
    public constructor (): super()
}
