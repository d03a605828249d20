/*
 * Builds the HTTP DELETE request that removes a GraphQL API. The request's apiId is the only label
 * in the path, and no body, headers or query parameters are set.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteGraphqlApiRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializes DeleteGraphqlApi operation HTTP request
 */
public class DeleteGraphqlApiOperationSerializer : HttpSerializer.NonStreaming<DeleteGraphqlApiRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteGraphqlApiRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        builder.url {
            // A null apiId throws IllegalArgumentException before any segment is added. An apiId
            // of abc gives the path /v1/apis/abc.
            requireNotNull(input.apiId) { "apiId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
            }
        }

        return builder
    }
}
