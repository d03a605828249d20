/*
 * Builds the HTTP request that flushes an API's cache: a DELETE that sets no body, sent to the
 * path v1/apis/{apiId}/FlushCache.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.FlushApiCacheRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class FlushApiCacheOperationSerializer : HttpSerializer.NonStreaming<FlushApiCacheRequest> {
    override fun serialize(context: ExecutionContext, input: FlushApiCacheRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // A null apiId fails here with IllegalArgumentException before any path is built,
            // because the apiId forms a path segment.
            require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
            // Literal segments use path encoding, while apiId uses label encoding. For an apiId of
            // abc, the path becomes v1/apis/abc/FlushCache.
            path.encodedSegments { add(PercentEncoding.Path.encode("v1")); add(PercentEncoding.Path.encode("apis")); add(PercentEncoding.SmithyLabel.encode(input.apiId)); add(PercentEncoding.Path.encode("FlushCache")) }
        }
        return builder
    }
}
