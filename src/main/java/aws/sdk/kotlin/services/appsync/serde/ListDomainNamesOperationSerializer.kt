/*
 * Turns a ListDomainNamesRequest into an HTTP GET on a fixed, already-encoded path, with the
 * paging values carried as query parameters.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ListDomainNamesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListDomainNamesOperationSerializer : HttpSerializer.NonStreaming<ListDomainNamesRequest> {
    override fun serialize(context: ExecutionContext, input: ListDomainNamesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encoded = "/v1/domainnames"
        // Each paging parameter is added only when it is non-null, so an empty request yields the
        // bare path with no query string; maxResults is sent as its decimal text.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.maxResults?.let { add("maxResults", it.toString()) }
            input.nextToken?.let { add("nextToken", it) }
        }
        return builder
    }
}
