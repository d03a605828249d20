/*
 * Builds the HTTP request for CreateDomainName as a POST to a fixed path with a JSON body.
 * serialize sets the method and path, then calls serializeCreateDomainNameOperationBody, which
 * writes each non-null request field into one JSON object. The resulting bytes become the request
 * body.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.CreateDomainNameRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateDomainNameOperationSerializer : HttpSerialize<CreateDomainNameRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateDomainNameRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // The path takes no input values, so every request field travels in the body.
            path.encoded = "/v1/domainnames"
        }
        val payload = serializeCreateDomainNameOperationBody(context, input)
        // The body is set even when every input field is null, since the serializer still writes
        // an empty JSON object.
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type header that is already present unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeCreateDomainNameOperationBody(context: ExecutionContext, input: CreateDomainNameRequest): ByteArray {
    val serializer = JsonSerializer()
    val CERTIFICATEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("certificateArn"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainName"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CERTIFICATEARN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DOMAINNAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out rather than written as JSON null. For example, with only
        // domainName set, the body is {"domainName":"..."}.
        input.certificateArn?.let { field(CERTIFICATEARN_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.domainName?.let { field(DOMAINNAME_DESCRIPTOR, it) }
        // tags becomes a nested JSON object with one entry per map pair; an empty map still writes
        // "tags" as an empty object.
        input.tags?.let { tags -> mapField(TAGS_DESCRIPTOR) { tags.forEach { (key, value) -> entry(key, value) } } }
    }
    return serializer.toByteArray()
}
