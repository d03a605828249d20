/*
 * Turns a ListChannelNamespacesRequest into a bodiless GET request builder. The path is
 * v2/apis/{apiId}/channelNamespaces, and the optional paging values go into the query string; the
 * caller gets back the builder and finishes the request.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ListChannelNamespacesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListChannelNamespacesOperationSerializer : HttpSerializer.NonStreaming<ListChannelNamespacesRequest> {
    override fun serialize(context: ExecutionContext, input: ListChannelNamespacesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null apiId stops the build here with an IllegalArgumentException before any path
            // segment is added, because the path has no valid form without it.
            require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v2"))
                add(PercentEncoding.Path.encode("apis"))
                // Only apiId is encoded with the label scheme; the fixed segments use plain path
                // encoding.
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("channelNamespaces"))
            }
            // Each parameter is added only when its field is non-null, so an unset maxResults
            // leaves no key at all, while maxResults 25 becomes maxResults=25.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.maxResults?.let { add("maxResults", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
            }
        }
        return builder
    }
}
