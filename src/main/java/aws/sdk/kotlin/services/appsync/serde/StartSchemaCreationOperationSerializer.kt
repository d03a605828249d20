/*
 * Builds the POST request that starts schema creation for one API. `serialize` sets the method and
 * path, then has `serializeStartSchemaCreationOperationBody` turn the request's `definition` into
 * a JSON object, and uses those bytes as the body.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.StartSchemaCreationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serialize HTTP requests for the RestJson1 protocol.
 */
class StartSchemaCreationOperationSerializer : HttpSerializer.NonStreaming<StartSchemaCreationRequest> {
    override fun serialize(context: ExecutionContext, input: StartSchemaCreationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The API id is part of the path, so a null id fails here with IllegalArgumentException
        // before any URL segment is added.
        require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("apis"))
            // Only the caller's id is label-encoded; the fixed segments use path encoding, so an
            // id "abc" gives /v1/apis/abc/schemacreation.
            add(PercentEncoding.SmithyLabel.encode(input.apiId))
            add(PercentEncoding.Path.encode("schemacreation"))
        }
        val payload = serializeStartSchemaCreationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body, and setMissing keeps any Content-Type
        // the caller already set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

internal fun serializeStartSchemaCreationOperationBody(context: ExecutionContext, input: StartSchemaCreationRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are built again on each call and bind the `definition` blob to the JSON key
    // "definition".
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("definition"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFINITION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null definition is left out of the object instead of being written as a JSON null.
        input.definition?.let { field(DEFINITION_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
