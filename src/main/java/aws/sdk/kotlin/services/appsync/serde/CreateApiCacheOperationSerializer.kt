package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CreateApiCacheRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds POST v1/apis/{apiId}/ApiCaches with a JSON body.
 */
internal class CreateApiCacheOperationSerializer : HttpSerializer.NonStreaming<CreateApiCacheRequest> {
    override fun serialize(context: ExecutionContext, input: CreateApiCacheRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("ApiCaches"))
            }
        }
        builder.body = HttpBody.fromBytes(serializeCreateApiCacheOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
