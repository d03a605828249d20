// Stand-in for the runtime that the library's files import: our own small replacement, not the maker's.
package aws.smithy.kotlin.runtime.net

import aws.smithy.kotlin.runtime.http.request.QueryParameters
import aws.smithy.kotlin.runtime.http.request.UrlBuilder

/** Adds query parameters to the url. */
public fun UrlBuilder.parameters(block: QueryParameters.() -> Unit) {
    parameters.block()
}
