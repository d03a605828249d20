/*
 * Turns a CreateApiCacheRequest into an HTTP POST to /v1/apis/{apiId}/ApiCaches with a JSON body.
 * The serializer class sets the method and path, then calls serializeCreateApiCacheOperationBody
 * for the body bytes and adds a JSON Content-Type. The body function describes five fields, then
 * writes only the non-null members into one JSON object, so an unset member adds no key to the
 * request.
 */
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
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateApiCacheOperationSerializer : HttpSerialize<CreateApiCacheRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateApiCacheRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // The apiId is encoded as a single path label and the parts are joined with a leading
            // slash; for apiId "abc" the path is "/v1/apis/abc/ApiCaches".
            path.encoded = listOf("v1", "apis", input.apiId.toString().encodeLabel(), "ApiCaches").joinToString(separator = "/", prefix = "/")
        }

        val payload = serializeCreateApiCacheOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // setMissing keeps any Content-Type already on the headers and adds application/json only
        // when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeCreateApiCacheOperationBody(context: ExecutionContext, input: CreateApiCacheRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on each call, and their JSON names are the keys written into the
    // body.
    val APICACHINGBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("apiCachingBehavior"))
    val ATRESTENCRYPTIONENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("atRestEncryptionEnabled"))
    val TRANSITENCRYPTIONENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("transitEncryptionEnabled"))
    val TTL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ttl"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APICACHINGBEHAVIOR_DESCRIPTOR)
        field(ATRESTENCRYPTIONENABLED_DESCRIPTOR)
        field(TRANSITENCRYPTIONENABLED_DESCRIPTOR)
        field(TTL_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Enum members are written as their value string.
        input.apiCachingBehavior?.let { field(APICACHINGBEHAVIOR_DESCRIPTOR, it.value) }
        // Unset members produce no key; an explicit false or 0 is written.
        input.atRestEncryptionEnabled?.let { field(ATRESTENCRYPTIONENABLED_DESCRIPTOR, it) }
        input.transitEncryptionEnabled?.let { field(TRANSITENCRYPTIONENABLED_DESCRIPTOR, it) }
        input.ttl?.let { field(TTL_DESCRIPTOR, it) }
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
    }
    // The returned bytes become the ByteArrayContent body that serialize sets on the request.
    return serializer.toByteArray()
}
