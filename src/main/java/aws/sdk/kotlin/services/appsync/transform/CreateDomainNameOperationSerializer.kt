package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.CreateDomainNameRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateDomainNameOperationSerializer : HttpSerialize<CreateDomainNameRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateDomainNameRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // The path is fixed and takes no labels from the input.
            path.encoded = "/v1/domainnames"
        }
        val payload = serializeCreateDomainNameOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set and adds JSON only when none is
            // present.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
