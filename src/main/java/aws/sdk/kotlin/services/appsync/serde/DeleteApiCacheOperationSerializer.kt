/*
 * Builds the HTTP DELETE request that removes an API's cache. serialize starts a fresh builder,
 * sets the method and fills the URL path from the request's apiId; no body or headers are set
 * here.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteApiCacheRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteApiCacheOperationSerializer : HttpSerializer.NonStreaming<DeleteApiCacheRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteApiCacheRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        with(builder) {
            url {
                // This check runs before any segment is added, so a null apiId throws
                // IllegalArgumentException and no partial path is built.
                require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
                // For apiId "abc" the path becomes v1/apis/abc/ApiCaches. Only apiId uses label
                // encoding; the fixed words use plain path encoding.
                path.encodedSegments {
                    add(PercentEncoding.Path.encode("v1"))
                    add(PercentEncoding.Path.encode("apis"))
                    add(PercentEncoding.SmithyLabel.encode(input.apiId))
                    add(PercentEncoding.Path.encode("ApiCaches"))
                }
            }
        }
        return builder
    }
}
