/*
 * Builds the HTTP request that deletes a data source. serialize uses DELETE and the path
 * /v1/apis/{apiId}/datasources/{name}, with no query or body. Both identifiers must be non-null
 * before the path is built.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteDataSourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class DeleteDataSourceOperationSerializer : HttpSerializer.NonStreaming<DeleteDataSourceRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteDataSourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // A null apiId or name makes requireNotNull throw IllegalArgumentException before any
            // segment is written.
            val bindLabelApiId = requireNotNull(input.apiId) { "apiId is bound to the URI and must not be null" }
            val bindLabelName = requireNotNull(input.name) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                // Label values go through SmithyLabel encoding, so each value stays a single
                // escaped segment. Literal segments use Path encoding.
                add(PercentEncoding.SmithyLabel.encode(bindLabelApiId))
                add(PercentEncoding.Path.encode("datasources"))
                add(PercentEncoding.SmithyLabel.encode(bindLabelName))
            }
        }

        // Only the method and URL path are set on the returned builder.
        return builder
    }
}
