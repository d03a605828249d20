package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncRuntime
import aws.sdk.kotlin.services.appsync.model.CachingConfig
import aws.sdk.kotlin.services.appsync.model.PipelineConfig
import aws.sdk.kotlin.services.appsync.model.ResolverKind
import aws.sdk.kotlin.services.appsync.model.ResolverLevelMetricsConfig
import aws.sdk.kotlin.services.appsync.model.SyncConfig
import aws.sdk.kotlin.services.appsync.model.UpdateResolverRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Builds the JSON body for UpdateResolver. A null request member is left out of the JSON entirely
 * rather than written as null.
 */
internal fun serializeUpdateResolverOperationBody(context: ExecutionContext, input: UpdateResolverRequest): ByteArray {
    val serializer = JsonSerializer()
    val CACHINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cachingConfig"))
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
    val DATASOURCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataSourceName"))
    val KIND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("kind"))
    val MAXBATCHSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxBatchSize"))
    val METRICSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("metricsConfig"))
    val PIPELINECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("pipelineConfig"))
    val REQUESTMAPPINGTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestMappingTemplate"))
    val RESPONSEMAPPINGTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("responseMappingTemplate"))
    val RUNTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("runtime"))
    val SYNCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("syncConfig"))
    // Every descriptor used inside serializeStruct below is registered here, so both lists must be
    // kept in step when a member is added.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CACHINGCONFIG_DESCRIPTOR)
        field(CODE_DESCRIPTOR)
        field(DATASOURCENAME_DESCRIPTOR)
        field(KIND_DESCRIPTOR)
        field(MAXBATCHSIZE_DESCRIPTOR)
        field(METRICSCONFIG_DESCRIPTOR)
        field(PIPELINECONFIG_DESCRIPTOR)
        field(REQUESTMAPPINGTEMPLATE_DESCRIPTOR)
        field(RESPONSEMAPPINGTEMPLATE_DESCRIPTOR)
        field(RUNTIME_DESCRIPTOR)
        field(SYNCCONFIG_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) { 
        // Struct members are delegated to their own document serializers; scalars and strings are
        // written directly.
        input.cachingConfig?.let { field(CACHINGCONFIG_DESCRIPTOR, it, ::serializeCachingConfigDocument) }
        input.code?.let { field(CODE_DESCRIPTOR, it) }
        input.dataSourceName?.let { field(DATASOURCENAME_DESCRIPTOR, it) }
        // Enums are written through their value property. kind and metricsConfig are handled the
        // same way.
        input.kind?.let { field(KIND_DESCRIPTOR, it.value) }
        input.maxBatchSize?.let { field(MAXBATCHSIZE_DESCRIPTOR, it) }
        input.metricsConfig?.let { field(METRICSCONFIG_DESCRIPTOR, it.value) }
        input.pipelineConfig?.let { field(PIPELINECONFIG_DESCRIPTOR, it, ::serializePipelineConfigDocument) }
        input.requestMappingTemplate?.let { field(REQUESTMAPPINGTEMPLATE_DESCRIPTOR, it) }
        input.responseMappingTemplate?.let { field(RESPONSEMAPPINGTEMPLATE_DESCRIPTOR, it) }
        input.runtime?.let { field(RUNTIME_DESCRIPTOR, it, ::serializeAppSyncRuntimeDocument) }
        input.syncConfig?.let { field(SYNCCONFIG_DESCRIPTOR, it, ::serializeSyncConfigDocument) }
    }
    // Bytes are read only after serializeStruct has returned, so the object is complete by then.
    return serializer.toByteArray()
}
