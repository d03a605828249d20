package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.CreateApiCacheRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateApiCacheOperationSerializer : HttpSerialize<CreateApiCacheRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateApiCacheRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // With apiId "abc" the path is "/v1/apis/abc/ApiCaches"; encodeLabel escapes reserved
            // characters so the id stays one path segment.
            path.encoded = listOf("v1", "apis", input.apiId.toString().encodeLabel(), "ApiCaches").joinToString(separator = "/", prefix = "/")
        }

        val payload = serializeCreateApiCacheOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type a caller or interceptor already set, and only
            // fills in JSON when none exists.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
