// Stand-in for the runtime that the library's files import: our own small replacement, not the maker's.
package aws.smithy.kotlin.runtime.http.response

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode

public data class HttpResponse(
    public val status: HttpStatusCode,
    public val headers: Headers = Headers(),
    public val body: HttpBody = HttpBody.Empty,
)
