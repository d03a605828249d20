/*
 * Builds the POST request that starts merging one source API association into a merged API. Both
 * ids are required path labels, and the request gets no body or Content-Type header.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.StartSchemaMergeRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serialize HTTP requests for the RestJson1 protocol.
 */
class StartSchemaMergeOperationSerializer : HttpSerializer.NonStreaming<StartSchemaMergeRequest> {
    override fun serialize(context: ExecutionContext, input: StartSchemaMergeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Both checks run before the path is built, so a missing id throws
        // IllegalArgumentException and no URL segments are added.
        require(input.mergedApiIdentifier != null) { "mergedApiIdentifier is bound to the URI and must not be null" }
        require(input.associationId != null) { "associationId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("mergedApis"))
            add(PercentEncoding.SmithyLabel.encode(input.mergedApiIdentifier))
            add(PercentEncoding.Path.encode("sourceApiAssociations"))
            // Label encoding for the ids, e.g. "m1" and "a2", gives
            // /v1/mergedApis/m1/sourceApiAssociations/a2/merge.
            add(PercentEncoding.SmithyLabel.encode(input.associationId))
            add(PercentEncoding.Path.encode("merge"))
        }
        // No body is set; everything the call needs is in the path.
        return builder
    }
}
