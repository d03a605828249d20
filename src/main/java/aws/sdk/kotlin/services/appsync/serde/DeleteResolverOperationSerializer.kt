/*
 * Builds the HTTP DELETE request that removes a resolver. The resolver is addressed by apiId,
 * typeName and fieldName as three path labels, and no body, headers or query parameters are set.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteResolverRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializes DeleteResolver operation HTTP request
 */
public class DeleteResolverOperationSerializer : HttpSerializer.NonStreaming<DeleteResolverRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteResolverRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        builder.url {
            // All three labels are checked before the path is built. The first null among apiId,
            // typeName and fieldName throws IllegalArgumentException with its own message.
            requireNotNull(input.apiId) { "apiId is bound to the URI and must not be null" }
            requireNotNull(input.typeName) { "typeName is bound to the URI and must not be null" }
            requireNotNull(input.fieldName) { "fieldName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                // With apiId abc, typeName Query and fieldName getPost the path is
                // /v1/apis/abc/types/Query/resolvers/getPost. Literal segments use path encoding
                // and labels use label encoding.
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("types"))
                add(PercentEncoding.SmithyLabel.encode(input.typeName))
                add(PercentEncoding.Path.encode("resolvers"))
                add(PercentEncoding.SmithyLabel.encode(input.fieldName))
            }
        }

        return builder
    }
}
