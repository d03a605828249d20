/*
 * Builds the HTTP request for UpdateDomainName. serialize sets POST and a path that holds the
 * encoded domain name. It then asks serializeUpdateDomainNameOperationBody for the JSON body and
 * wraps those bytes as the request content.
 */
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
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class UpdateDomainNameOperationSerializer : HttpSerialize<UpdateDomainNameRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateDomainNameRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // domainName is converted with toString and passed through encodeLabel before it
            // becomes the last path segment.
            path.encoded = "/v1/domainnames/${input.domainName.toString().encodeLabel()}"
        }
        val payload = serializeUpdateDomainNameOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already present and adds application/json only
            // when none is set.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Only description goes into the body; domainName is bound to the URI path.
 */
internal fun serializeUpdateDomainNameOperationBody(context: ExecutionContext, input: UpdateDomainNameRequest): ByteArray {
    // The descriptors are built anew on each call and list description as the only field of the
    // JSON object.
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
    }
    // A field is written only when it is non-null: a description of "x" gives {"description":"x"},
    // and a null description gives {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
