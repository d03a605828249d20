/*
 * Builds the HTTP request for a StartDataSourceIntrospection call. serialize fixes the method and
 * path, then passes the whole input to serializeStartDataSourceIntrospectionOperationBody, which
 * writes a JSON object holding only the rdsDataApiConfig member. The nested value is written by
 * serializeRdsDataApiConfigDocument.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.StartDataSourceIntrospectionRequest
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

internal class StartDataSourceIntrospectionOperationSerializer : HttpSerializer.NonStreaming<StartDataSourceIntrospectionRequest> {
    override fun serialize(context: ExecutionContext, input: StartDataSourceIntrospectionRequest): HttpRequestBuilder {
    val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/v1/datasources/introspections"
        }
        // The body is serialized on every call, even when the request has no rdsDataApiConfig.
        val payload = serializeStartDataSourceIntrospectionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a body that is not HttpBody.Empty, and setMissing keeps
        // any Content-Type already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

@Suppress("UNUSED_EXPRESSION", "UNUSED_VARIABLE", "UNCHECKED_CAST")
internal fun serializeStartDataSourceIntrospectionOperationBody(context: ExecutionContext, input: StartDataSourceIntrospectionRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on each call; SerialKind.Struct makes the value a nested JSON object
    // under the key rdsDataApiConfig.
    val RDSDATAAPICONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("rdsDataApiConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RDSDATAAPICONFIG_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null config writes nothing, so the key is left out of the object instead of being sent
        // as null.
        input.rdsDataApiConfig?.let { field(RDSDATAAPICONFIG_DESCRIPTOR, it, ::serializeRdsDataApiConfigDocument) }
    }
    return serializer.toByteArray()
}
