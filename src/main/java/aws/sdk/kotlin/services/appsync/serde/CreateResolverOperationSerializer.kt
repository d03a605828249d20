/*
 * Turns a CreateResolverRequest into an HTTP POST whose path carries the API id and type name and
 * whose JSON body carries the resolver definition. The body function writes each optional property
 * only when it is set. It passes the nested caching, pipeline, runtime and sync settings to their
 * own document serializers through function references that write into the same serializer. The
 * pipeline serializer is imported from a different package than the others.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CreateResolverRequest
import aws.sdk.kotlin.services.appsync.transform.serializePipelineConfigDocument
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

/**
 * Declared public, unlike CreateApiCacheOperationSerializer. serialize sets the method, then the
 * URL, then the body, and returns the builder without sending it.
 */
class CreateResolverOperationSerializer : HttpSerializer.NonStreaming<CreateResolverRequest> {
    override fun serialize(context: ExecutionContext, input: CreateResolverRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Both URI labels are checked before any path segment is built, so a null apiId or
            // typeName throws IllegalArgumentException with the matching message and nothing is
            // appended.
            require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
            require(input.typeName != null) { "typeName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                // The two labels go in as their own SmithyLabel-encoded segments between fixed
                // ones, giving v1/apis/{apiId}/types/{typeName}/resolvers. For apiId abc and
                // typeName Query, the path is v1/apis/abc/types/Query/resolvers.
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("types"))
                add(PercentEncoding.SmithyLabel.encode(input.typeName))
                add(PercentEncoding.Path.encode("resolvers"))
            }
        }
        // The payload is produced before the header check so that the Content-Type decision rests
        // on the actual body.
        val payload = serializeCreateResolverOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * The suppression covers context, which this function accepts but does not read.
 */
@kotlin.Suppress("UNUSED_VARIABLE", "UNUSED_PARAMETER")
internal fun serializeCreateResolverOperationBody(context: ExecutionContext, input: CreateResolverRequest): ByteArray {
    val serializer = JsonSerializer()
    val CACHINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cachingConfig"))
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
    val DATASOURCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataSourceName"))
    val FIELDNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fieldName"))
    val KIND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("kind"))
    val MAXBATCHSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxBatchSize"))
    val METRICSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("metricsConfig"))
    val PIPELINECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("pipelineConfig"))
    val REQUESTMAPPINGTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestMappingTemplate"))
    val RESPONSEMAPPINGTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("responseMappingTemplate"))
    val RUNTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("runtime"))
    val SYNCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("syncConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CACHINGCONFIG_DESCRIPTOR)
        field(CODE_DESCRIPTOR)
        field(DATASOURCENAME_DESCRIPTOR)
        field(FIELDNAME_DESCRIPTOR)
        field(KIND_DESCRIPTOR)
        field(MAXBATCHSIZE_DESCRIPTOR)
        field(METRICSCONFIG_DESCRIPTOR)
        field(PIPELINECONFIG_DESCRIPTOR)
        field(REQUESTMAPPINGTEMPLATE_DESCRIPTOR)
        field(RESPONSEMAPPINGTEMPLATE_DESCRIPTOR)
        field(RUNTIME_DESCRIPTOR)
        field(SYNCCONFIG_DESCRIPTOR)
    }

    // Unset properties are left out of the object rather than written as null. The enums kind and
    // metricsConfig go out as their value strings, and maxBatchSize goes out as an integer.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Nested structs are written by passing the value together with a serializer function
        // reference. For example, a cachingConfig with ttl 60 and no keys becomes
        // {"cachingConfig":{"ttl":60}}.
        input.cachingConfig?.let { field(CACHINGCONFIG_DESCRIPTOR, it, ::serializeCachingConfigDocument) }
        input.code?.let { field(CODE_DESCRIPTOR, it) }
        input.dataSourceName?.let { field(DATASOURCENAME_DESCRIPTOR, it) }
        input.fieldName?.let { field(FIELDNAME_DESCRIPTOR, it) }
        input.kind?.let { field(KIND_DESCRIPTOR, it.value) }
        input.maxBatchSize?.let { field(MAXBATCHSIZE_DESCRIPTOR, it) }
        input.metricsConfig?.let { field(METRICSCONFIG_DESCRIPTOR, it.value) }
        input.pipelineConfig?.let { field(PIPELINECONFIG_DESCRIPTOR, it, ::serializePipelineConfigDocument) }
        input.requestMappingTemplate?.let { field(REQUESTMAPPINGTEMPLATE_DESCRIPTOR, it) }
        input.responseMappingTemplate?.let { field(RESPONSEMAPPINGTEMPLATE_DESCRIPTOR, it) }
        input.runtime?.let { field(RUNTIME_DESCRIPTOR, it, ::serializeAppSyncRuntimeDocument) }
        input.syncConfig?.let { field(SYNCCONFIG_DESCRIPTOR, it, ::serializeSyncConfigDocument) }
    }
    return serializer.toByteArray()
}
