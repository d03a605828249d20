/*
 * Builds the HTTP DELETE request that removes a function from an API. The request's apiId and
 * functionId become path labels placed between fixed literal segments, and no body, headers or
 * query parameters are set.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteFunctionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializes DeleteFunction operation HTTP request
 */
public class DeleteFunctionOperationSerializer : HttpSerializer.NonStreaming<DeleteFunctionRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteFunctionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        builder.url {
            // Both labels are checked before any segment is added, so a null apiId or functionId
            // throws IllegalArgumentException and no partial path is built.
            requireNotNull(input.apiId) { "apiId is bound to the URI and must not be null" }
            requireNotNull(input.functionId) { "functionId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                // Literal segments use path encoding and caller values use label encoding, so
                // apiId abc and functionId f1 give /v1/apis/abc/functions/f1.
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("functions"))
                add(PercentEncoding.SmithyLabel.encode(input.functionId))
            }
        }

        return builder
    }
}
