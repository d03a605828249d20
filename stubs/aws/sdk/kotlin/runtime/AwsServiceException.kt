// Stand-in for the runtime that the library's files import: our own small replacement, not the maker's.
package aws.sdk.kotlin.runtime

import aws.smithy.kotlin.runtime.ServiceException

/** Base of the service's errors. */
public open class AwsServiceException : ServiceException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
    public constructor(cause: Throwable?) : super(cause)
}
