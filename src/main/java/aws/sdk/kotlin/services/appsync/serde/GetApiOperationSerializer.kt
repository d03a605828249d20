/*
 * Builds the GET request for GetApi from the api id, using the v2 path and sending no body.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.GetApiRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetApiOperationSerializer : HttpSerializer.NonStreaming<GetApiRequest> {
    override fun serialize(context: ExecutionContext, input: GetApiRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A missing apiId fails here with IllegalArgumentException before any path segment is
            // added.
            requireNotNull(input.apiId) { "apiId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v2"))
                add(PercentEncoding.Path.encode("apis"))
                // The id is encoded as a label segment; for apiId abc the request path is
                // /v2/apis/abc.
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
            }
        }
        return builder
    }
}
