/*
 * Builds the DELETE request that removes the association between a source API and a merged API.
 * Both identifiers come from the input and go into the URL path, and no body is set.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.DisassociateMergedGraphqlApiRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DisassociateMergedGraphqlApiOperationSerializer : HttpSerialize<DisassociateMergedGraphqlApiRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DisassociateMergedGraphqlApiRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Each identifier is label-encoded separately, so the source API identifier fills the
            // segment after sourceApis and the association ID fills the last segment.
            path.encoded = "/v1/sourceApis/${input.sourceApiIdentifier.toString().encodeLabel()}/mergedApiAssociations/${input.associationId.toString().encodeLabel()}"
        }
        return builder
    }
}
