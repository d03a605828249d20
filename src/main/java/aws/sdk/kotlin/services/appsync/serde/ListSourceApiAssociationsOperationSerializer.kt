/*
 * Builds the GET request for listing a source API's associations. The path is made of fixed
 * segments around the percent-encoded apiId, and maxResults and nextToken are added as query
 * parameters only when they are set. No body is written, so the returned builder carries only the
 * method and URL.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ListSourceApiAssociationsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListSourceApiAssociationsOperationSerializer : HttpSerializer.NonStreaming<ListSourceApiAssociationsRequest> {
    override fun serialize(context: ExecutionContext, input: ListSourceApiAssociationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // The apiId forms a path segment, so a null value stops here with an
            // IllegalArgumentException before any segment is added.
            require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                // The id goes through SmithyLabel rather than Path encoding, so it stays a single
                // escaped label segment.
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("sourceApiAssociations"))
            }

            // Values are added in decoded form and escaped with SmithyLabel when the URL is
            // rendered. An unset field adds nothing, so maxResults 25 with no token gives only
            // maxResults=25.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.maxResults?.let { add("maxResults", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
            }
        }
        return builder
    }
}
