/*
 * Builds the HTTP DELETE request that removes an API, identified by apiId in the URL path. This
 * route uses the v2 prefix, whereas the cache and key routes in this package use v1.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteApiRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteApiOperationSerializer : HttpSerializer.NonStreaming<DeleteApiRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteApiRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        with(builder) {
            url {
                // A null apiId throws IllegalArgumentException before any segment is added.
                require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
                // For apiId "abc" the path is v2/apis/abc.
                path.encodedSegments {
                    add(PercentEncoding.Path.encode("v2"))
                    add(PercentEncoding.Path.encode("apis"))
                    add(PercentEncoding.SmithyLabel.encode(input.apiId))
                }
            }
        }
        return builder
    }
}
