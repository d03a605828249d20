/*
 * Builds the HTTP request that updates an API key. The request is a POST whose path is the
 * segments v1, apis, the apiId, apikeys and the key id. Its JSON body holds only description and
 * expires. serialize checks both path values, builds the path, calls
 * serializeUpdateApiKeyOperationBody for the body bytes, and adds a JSON content type only when
 * the body is not empty.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.UpdateApiKeyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UpdateApiKeyOperationSerializer : HttpSerializer.NonStreaming<UpdateApiKeyRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateApiKeyRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            // Both checks run before any segment is added, so a null apiId or id fails with
            // IllegalArgumentException instead of producing a path with a missing label; they also
            // let the compiler treat both values as non-null below.
            require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
            require(input.id != null) { "id is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                // Caller-supplied values go through SmithyLabel encoding, while the fixed segments
                // use Path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("apikeys"))
                add(PercentEncoding.SmithyLabel.encode(input.id))
            }
        }
        body = HttpBody.fromBytes(serializeUpdateApiKeyOperationBody(context, input))
        // setMissing leaves alone any Content-Type already on the builder.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/json")
        }
    }
}

internal fun serializeUpdateApiKeyOperationBody(context: ExecutionContext, input: UpdateApiKeyRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call and only name the JSON keys and value kinds; they
    // hold no state between calls.
    val descriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val expiresDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("expires"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(descriptionDescriptor)
        field(expiresDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // A null member is left out of the object, so an input with neither member still yields an
        // empty JSON object rather than no bytes.
        input.description?.also { field(descriptionDescriptor, it) }
        input.expires?.also { field(expiresDescriptor, it) }
    }
    return serializer.toByteArray()
}
