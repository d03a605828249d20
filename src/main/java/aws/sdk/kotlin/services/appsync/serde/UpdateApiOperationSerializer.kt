/*
 * Builds the HTTP request that updates an API. The request is a POST to the path v2, apis and the
 * apiId, with a JSON body from serializeUpdateApiOperationBody. The eventConfig member is a nested
 * object and is written by serializeEventConfigDocument, which is passed as a function reference.
 * The name and ownerContact members are written as plain strings. The JSON content type is added
 * only when the body is not empty and no Content-Type is already set.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.UpdateApiRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UpdateApiOperationSerializer : HttpSerializer.NonStreaming<UpdateApiRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateApiRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            // The check runs before the path is built, so a null apiId fails with
            // IllegalArgumentException instead of producing an incomplete path; it also lets the
            // compiler treat apiId as non-null when it is encoded.
            require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
            path.encodedSegments {
                // This path starts with "v2", while the API key update path starts with "v1".
                add(PercentEncoding.Path.encode("v2"))
                add(PercentEncoding.Path.encode("apis"))
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
            }
        }
        body = HttpBody.fromBytes(serializeUpdateApiOperationBody(context, input))
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/json")
        }
    }
}

/**
 * The UpdateApi body: eventConfig, name and ownerContact, each left out when null. apiId goes in
 * the path.
 */
internal fun serializeUpdateApiOperationBody(context: ExecutionContext, input: UpdateApiRequest): ByteArray {
    val serializer = JsonSerializer()
    // These descriptors are local values built on each call, despite their constant-style names.
    val EVENTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("eventConfig"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OWNERCONTACT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerContact"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTCONFIG_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNERCONTACT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // eventConfig is written as a nested object by the referenced function. Because every
        // member is optional, an input with all three null still produces an empty JSON object.
        input.eventConfig?.let { field(EVENTCONFIG_DESCRIPTOR, it, ::serializeEventConfigDocument) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.ownerContact?.let { field(OWNERCONTACT_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
