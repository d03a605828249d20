/*
 * Builds the HTTP request for the AppSync CreateApiKey call from a CreateApiKeyRequest. The
 * serializer sets the method and path, with apiId as a path label. It then puts the request's
 * optional fields into a JSON body made by serializeCreateApiKeyOperationBody.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CreateApiKeyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateApiKeyOperationSerializer : HttpSerializer.NonStreaming<CreateApiKeyRequest> {
    override fun serialize(context: ExecutionContext, input: CreateApiKeyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // apiId is part of the path, so a null value fails here with IllegalArgumentException
            // before any body is serialized.
            require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                // The label uses its own encoding, so an apiId of abc gives the path
                // /v1/apis/abc/apikeys.
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("apikeys"))
            }
        }
        val payload = serializeCreateApiKeyOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves alone any Content-Type the caller has already set; an empty body gets
        // no Content-Type at all.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeCreateApiKeyOperationBody(context: ExecutionContext, input: CreateApiKeyRequest) : ByteArray {
        val serializer = JsonSerializer()
        val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("description"))
        val EXPIRES_DESCRIPTOR = SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Long, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("expires"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(DESCRIPTION_DESCRIPTOR)
            field(EXPIRES_DESCRIPTOR)
        }
        serializer.beginStruct(OBJ_DESCRIPTOR).apply {
            // Null fields are left out of the JSON, so a request with only description set
            // serializes just the description key.
            input.description?.let {field(DESCRIPTION_DESCRIPTOR, it)}
            input.expires?.let {field(EXPIRES_DESCRIPTOR, it)}
        }.endStruct()
        return serializer.toByteArray()
    }
