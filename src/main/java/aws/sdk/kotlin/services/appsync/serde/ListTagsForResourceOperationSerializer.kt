/*
 * Builds the GET request that lists tags for a resource. The path is v1/tags followed by the
 * resourceArn as one label-encoded segment, with no query parameters and no body. A null
 * resourceArn fails the require check before any path segment is set.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ListTagsForResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListTagsForResourceOperationSerializer : HttpSerializer.NonStreaming<ListTagsForResourceRequest> {
    override fun serialize(context: ExecutionContext, input: ListTagsForResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            require(input.resourceArn != null) { "resourceArn is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("tags"))
                // SmithyLabel encoding escapes '/', so an ARN containing slashes still forms a
                // single path segment rather than several.
                add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
            }
        }
        return builder
    }
}
