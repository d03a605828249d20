/*
 * Builds the HTTP request for CreateChannelNamespace as a POST to
 * v2/apis/{apiId}/channelNamespaces with a JSON body. serialize sets the method and path, and
 * apiId must be non-null before any segment is added. It then takes the body bytes from
 * serializeCreateChannelNamespaceOperationBody. Content-Type defaults to application/json only
 * when the body is not Empty and no Content-Type is already set.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CreateChannelNamespaceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateChannelNamespaceOperationSerializer : HttpSerializer.NonStreaming<CreateChannelNamespaceRequest> {
    override fun serialize(context: ExecutionContext, input: CreateChannelNamespaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // require throws IllegalArgumentException for a missing apiId, so no request is built
            // without it.
            require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v2"))
                add(PercentEncoding.Path.encode("apis"))
                // Fixed segments use path encoding, while apiId uses label encoding so the
                // caller-supplied id is percent-encoded as one segment value.
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("channelNamespaces"))
            }
        }

        val payload = serializeCreateChannelNamespaceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // set default Content-Type if one hasn't already been set
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already present untouched.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

/**
 * The CreateChannelNamespace body; null members are left out. apiId goes in the path.
 */
internal fun serializeCreateChannelNamespaceOperationBody(context: ExecutionContext, input: CreateChannelNamespaceRequest): ByteArray {
    val serializer = JsonSerializer()
    val CODEHANDLERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("codeHandlers"))
    val HANDLERCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("handlerConfigs"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PUBLISHAUTHMODES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("publishAuthModes"))
    val SUBSCRIBEAUTHMODES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("subscribeAuthModes"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // The descriptor lists every field the body may hold, but only the field calls below decide
    // what is actually written.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODEHANDLERS_DESCRIPTOR)
        field(HANDLERCONFIGS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PUBLISHAUTHMODES_DESCRIPTOR)
        field(SUBSCRIBEAUTHMODES_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each member is guarded by ?.let, so null members are left out entirely, whereas an empty
        // list or map is still written.
        input.codeHandlers?.let { field(CODEHANDLERS_DESCRIPTOR, it) }
        input.handlerConfigs?.let { field(HANDLERCONFIGS_DESCRIPTOR, it, ::serializeHandlerConfigsDocument) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // Each auth mode is written through serializeAuthModeDocument. For example, two modes give
        // "publishAuthModes":[{...},{...}] in list order.
        input.publishAuthModes?.let {
            listField(PUBLISHAUTHMODES_DESCRIPTOR) {
                for (el0 in it) serializeSdkSerializable(el0.asSdkSerializable(::serializeAuthModeDocument))
            }
        }
        input.subscribeAuthModes?.let {
            listField(SUBSCRIBEAUTHMODES_DESCRIPTOR) {
                for (el0 in it) serializeSdkSerializable(el0.asSdkSerializable(::serializeAuthModeDocument))
            }
        }
        // Each tag pair is written as one entry of a JSON object under "tags", keyed by the tag
        // key.
        input.tags?.let {
            mapField(TAGS_DESCRIPTOR) {
                it.forEach { (key, value) -> entry(key, value) }
            }
        }
    }
    // When every member is null, the result is an empty JSON object.
    return serializer.toByteArray()
}
