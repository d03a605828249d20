/*
 * Turns a ListFunctionsRequest into an HTTP GET whose path is built from literal segments plus the
 * API id, with the paging values as query parameters.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ListFunctionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListFunctionsOperationSerializer : HttpSerializer.NonStreaming<ListFunctionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListFunctionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // apiId forms a path segment, so a null value fails here with IllegalArgumentException
        // before any part of the path is built.
        require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("apis"))
            // The id is encoded with the label rules as a single segment, unlike the fixed
            // segments, which use path encoding.
            add(PercentEncoding.SmithyLabel.encode(input.apiId))
            add(PercentEncoding.Path.encode("functions"))
        }
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.maxResults?.let { add("maxResults", it.toString()) }
            input.nextToken?.let { add("nextToken", it) }
        }
        return builder
    }
}
