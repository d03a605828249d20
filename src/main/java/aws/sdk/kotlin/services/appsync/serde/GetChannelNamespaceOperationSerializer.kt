/*
 * Builds the HTTP GET request that reads one channel namespace. The API id and the namespace name
 * become path segments between fixed literals, giving v2/apis/{apiId}/channelNamespaces/{name},
 * and no body, headers or query string are set.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.GetChannelNamespaceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetChannelNamespaceOperationSerializer : HttpSerializer.NonStreaming<GetChannelNamespaceRequest> {
    override fun serialize(context: ExecutionContext, input: GetChannelNamespaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Both labels are checked before any segment is written, so a null id or name fails
            // with IllegalArgumentException instead of producing a path with a segment missing.
            require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
            require(input.name != null) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v2"))
                add(PercentEncoding.Path.encode("apis"))
                // Label values use SmithyLabel encoding rather than the Path encoding used for the
                // fixed literals, so reserved characters in a value are escaped and stay inside
                // one segment.
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("channelNamespaces"))
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }

        return builder
    }
}
