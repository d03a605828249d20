/*
 * Builds the HTTP request for an UpdateType call: serialize sets POST, fills the path from apiId
 * and typeName, and takes the JSON body from the private helper below. The helper writes only
 * definition and format, skipping each when null, so an input with both null yields an empty JSON
 * object.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.UpdateTypeRequest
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

class UpdateTypeOperationSerializer : HttpSerialize<UpdateTypeRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateTypeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Each label is percent-encoded so that characters such as a slash inside apiId or
            // typeName stay within one path segment.
            path.encoded = "/v1/apis/${input.apiId.toString().encodeLabel()}/types/${input.typeName.toString().encodeLabel()}"
        }
        val payload = serializeUpdateTypeOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type already present on the builder unchanged.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

private fun serializeUpdateTypeOperationBody(context: ExecutionContext, input: UpdateTypeRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on every call, and their JSON names become the keys written into the
    // body.
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("definition"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("format"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFINITION_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.definition?.let { field(DEFINITION_DESCRIPTOR, it) }
        // The enum is written as its value string, not as its Kotlin name.
        input.format?.let { field(FORMAT_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
