/*
 * Builds the GET request for GetApiCache, with the api id placed in the URL path and no request
 * body set.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.GetApiCacheRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetApiCacheOperationSerializer : HttpSerializer.NonStreaming<GetApiCacheRequest> {
    override fun serialize(context: ExecutionContext, input: GetApiCacheRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // requireNotNull throws IllegalArgumentException when apiId is absent, and smart-casts
            // it to non-null for the label encoding below.
            requireNotNull(input.apiId) { "apiId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                // The id uses label encoding while the fixed segments use path encoding; for apiId
                // abc the path becomes /v1/apis/abc/ApiCaches.
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("ApiCaches"))
            }
        }
        return builder
    }
}
