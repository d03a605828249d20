/*
 * Builds the HTTP request that deletes a channel namespace. serialize sets the method to DELETE
 * and fills in the path /v2/apis/{apiId}/channelNamespaces/{name}, with no query or body. Both
 * identifiers must be present before any path segment is added.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteChannelNamespaceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class DeleteChannelNamespaceOperationSerializer : HttpSerializer.NonStreaming<DeleteChannelNamespaceRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteChannelNamespaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // requireNotNull throws IllegalArgumentException with this message when apiId is null.
            // Both labels are checked before encodedSegments runs, so a missing value never leaves
            // a half-built path.
            val bindLabelApiId = requireNotNull(input.apiId) { "apiId is bound to the URI and must not be null" }
            val bindLabelName = requireNotNull(input.name) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v2"))
                add(PercentEncoding.Path.encode("apis"))
                // Caller-supplied values use SmithyLabel encoding and the fixed segments use Path
                // encoding, so each value is escaped as a single URI label.
                add(PercentEncoding.SmithyLabel.encode(bindLabelApiId))
                add(PercentEncoding.Path.encode("channelNamespaces"))
                add(PercentEncoding.SmithyLabel.encode(bindLabelName))
            }
        }

        // The builder is returned with only the method and path set.
        return builder
    }
}
