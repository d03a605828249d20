/*
 * Builds the HTTP GET request that fetches one source API association. Both identifiers from the
 * request must be present. They are placed, encoded, between fixed literal segments of the path.
 * No body, headers or query parameters are set.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.GetSourceApiAssociationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetSourceApiAssociationOperationSerializer : HttpSerializer.NonStreaming<GetSourceApiAssociationRequest> {
    override fun serialize(context: ExecutionContext, input: GetSourceApiAssociationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // requireNotNull throws IllegalArgumentException before any path segment is added, so
            // a missing identifier fails locally and no request goes out with a gap in its path.
            val mergedApiIdentifier = requireNotNull(input.mergedApiIdentifier) { "mergedApiIdentifier is bound to the URI and must not be null" }
            val associationId = requireNotNull(input.associationId) { "associationId is bound to the URI and must not be null" }
            // The segments are added in a fixed order, giving
            // v1/mergedApis/{mergedApiIdentifier}/sourceApiAssociations/{associationId}, and each
            // one is encoded before it is added.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("mergedApis"))
                // Values supplied by the caller go through the SmithyLabel encoder, while the
                // fixed literal segments use the Path encoder.
                add(PercentEncoding.SmithyLabel.encode(mergedApiIdentifier))
                add(PercentEncoding.Path.encode("sourceApiAssociations"))
                add(PercentEncoding.SmithyLabel.encode(associationId))
            }
        }
        return builder
    }
}
