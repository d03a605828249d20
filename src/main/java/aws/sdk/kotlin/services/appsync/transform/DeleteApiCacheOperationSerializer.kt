/*
 * Builds the HTTP request for DeleteApiCache: a DELETE whose path carries the request's apiId,
 * with no headers, query or body set.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.DeleteApiCacheRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteApiCacheOperationSerializer : HttpSerialize<DeleteApiCacheRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteApiCacheRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // apiId is label-encoded before it goes between the fixed segments, so apiId abc gives
            // /v1/apis/abc/ApiCaches.
            path.encoded = "/v1/apis/${input.apiId.toString().encodeLabel()}/ApiCaches"
        }
        return builder
    }
}
