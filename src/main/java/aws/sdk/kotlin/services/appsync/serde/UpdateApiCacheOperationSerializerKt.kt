package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.UpdateApiCacheRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Only non-null fields are written, so input with every field null serializes to {}.
 */
internal fun serializeUpdateApiCacheOperationBody(context: ExecutionContext, input: UpdateApiCacheRequest): ByteArray {
    val serializer = JsonSerializer()
    val APICACHINGBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("apiCachingBehavior"))
    val HEALTHMETRICSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("healthMetricsConfig"))
    val TTL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ttl"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APICACHINGBEHAVIOR_DESCRIPTOR)
        field(HEALTHMETRICSCONFIG_DESCRIPTOR)
        field(TTL_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // Keys appear in the order of the calls below.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // Enum fields go out as their wire string value, not the Kotlin name.
        input.apiCachingBehavior?.let { field(APICACHINGBEHAVIOR_DESCRIPTOR, it.value) }
        input.healthMetricsConfig?.let { field(HEALTHMETRICSCONFIG_DESCRIPTOR, it.value) }
        // ttl is written as a JSON number from a Long.
        input.ttl?.let { field(TTL_DESCRIPTOR, it) }
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
    }.endStruct()
    return serializer.toByteArray()
}
