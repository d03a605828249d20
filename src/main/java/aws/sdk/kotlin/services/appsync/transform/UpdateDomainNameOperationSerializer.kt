package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.UpdateDomainNameRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateDomainNameOperationSerializer : HttpSerialize<UpdateDomainNameRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateDomainNameRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The domain name is label-encoded, so reserved characters such as '/' stay within one
            // path segment.
            path.encoded = "/v1/domainnames/${input.domainName.toString().encodeLabel()}"
        }
        val payload = serializeUpdateDomainNameOperationBody(context, input)
        val content = ByteArrayContent(payload)
        builder.body = content
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type that is already set, and adds the JSON type only
            // when none exists.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
