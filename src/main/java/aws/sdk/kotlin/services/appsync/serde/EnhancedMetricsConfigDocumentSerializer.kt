/*
 * Writes an EnhancedMetricsConfig as a JSON object, emitting each of the three enum fields as its
 * string value under the same key names the reader uses.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.EnhancedMetricsConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEnhancedMetricsConfigDocument(serializer: Serializer, input: EnhancedMetricsConfig) {
    val DATASOURCELEVELMETRICSBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("dataSourceLevelMetricsBehavior"))
    val OPERATIONLEVELMETRICSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("operationLevelMetricsConfig"))
    val RESOLVERLEVELMETRICSBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("resolverLevelMetricsBehavior"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASOURCELEVELMETRICSBEHAVIOR_DESCRIPTOR)
        field(OPERATIONLEVELMETRICSCONFIG_DESCRIPTOR)
        field(RESOLVERLEVELMETRICSBEHAVIOR_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // These three fields are written with no null check, unlike the optional fields in the
        // other serializers, so they are read as non-null. Each enum goes out as its value string,
        // the form the reader later passes to fromValue.
        field(DATASOURCELEVELMETRICSBEHAVIOR_DESCRIPTOR, input.dataSourceLevelMetricsBehavior.value)
        field(OPERATIONLEVELMETRICSCONFIG_DESCRIPTOR, input.operationLevelMetricsConfig.value)
        field(RESOLVERLEVELMETRICSBEHAVIOR_DESCRIPTOR, input.resolverLevelMetricsBehavior.value)
    }
}
