/*
 * Turns an UpdateResolverRequest into an HTTP POST for the AppSync resolver update call. The
 * serialize method puts the API id, type name and field name into the URL path. It then hands the
 * request to serializeUpdateResolverOperationBody, which writes the remaining members as a JSON
 * object that becomes the request body. Path members and body members are kept apart, so the three
 * path values never appear in the JSON.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.UpdateResolverRequest
import aws.sdk.kotlin.services.appsync.serde.serializeAppSyncRuntimeDocument
import aws.sdk.kotlin.services.appsync.serde.serializeCachingConfigDocument
import aws.sdk.kotlin.services.appsync.serde.serializeSyncConfigDocument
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
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class UpdateResolverOperationSerializer : HttpSerialize<UpdateResolverRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateResolverRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Each path value goes through encodeLabel before it is placed in its segment; for
            // apiId "abc", typeName "Query" and fieldName "getPost" the path is
            // /v1/apis/abc/types/Query/resolvers/getPost.
            path.encoded = "/v1/apis/${input.apiId.toString().encodeLabel()}/types/${input.typeName.toString().encodeLabel()}/resolvers/${input.fieldName.toString().encodeLabel()}"
        }
        val payload = serializeUpdateResolverOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing adds the JSON Content-Type only when no such header is already on the
        // builder.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

/**
 * Builds the JSON body from the ten optional body members and returns the serializer's bytes.
 */
internal fun serializeUpdateResolverOperationBody(context: ExecutionContext, input: UpdateResolverRequest): ByteArray {
    val serializer = JsonSerializer()
    val cachingConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cachingConfig"))
    val codeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
    val dataSourceNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataSourceName"))
    val kindDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("kind"))
    val maxBatchSizeDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxBatchSize"))
    val pipelineConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("pipelineConfig"))
    val requestMappingTemplateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestMappingTemplate"))
    val responseMappingTemplateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("responseMappingTemplate"))
    val runtimeDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("runtime"))
    val syncConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("syncConfig"))
    // The object descriptor declares every field the struct may hold, while the block below
    // decides which of them are actually written.
    val objDescriptor = SdkObjectDescriptor.build {
        field(cachingConfigDescriptor)
        field(codeDescriptor)
        field(dataSourceNameDescriptor)
        field(kindDescriptor)
        field(maxBatchSizeDescriptor)
        field(pipelineConfigDescriptor)
        field(requestMappingTemplateDescriptor)
        field(responseMappingTemplateDescriptor)
        field(runtimeDescriptor)
        field(syncConfigDescriptor)
    }
    // Each member is written only when it is non-null, so an unset member is left out of the JSON
    // instead of appearing as null; a request with only dataSourceName "ds" and maxBatchSize 5
    // produces {"dataSourceName":"ds","maxBatchSize":5}.
    serializer.serializeStruct(objDescriptor) {
        input.cachingConfig?.let { field(cachingConfigDescriptor, it, ::serializeCachingConfigDocument) }
        input.code?.let { field(codeDescriptor, it) }
        input.dataSourceName?.let { field(dataSourceNameDescriptor, it) }
        // The enum is written through its value property, its string form, to match the Enum kind
        // on its descriptor.
        input.kind?.let { field(kindDescriptor, it.value) }
        input.maxBatchSize?.let { field(maxBatchSizeDescriptor, it) }
        // Struct members are handed to their own document serializers, which write the nested
        // object's fields.
        input.pipelineConfig?.let { field(pipelineConfigDescriptor, it, ::serializePipelineConfigDocument) }
        input.requestMappingTemplate?.let { field(requestMappingTemplateDescriptor, it) }
        input.responseMappingTemplate?.let { field(responseMappingTemplateDescriptor, it) }
        input.runtime?.let { field(runtimeDescriptor, it, ::serializeAppSyncRuntimeDocument) }
        input.syncConfig?.let { field(syncConfigDescriptor, it, ::serializeSyncConfigDocument) }
    }
    return serializer.toByteArray()
}
