/*
 * Reads an EnhancedMetricsConfig object whose three fields are enum values sent as JSON strings.
 * Each string is read with deserializeString and converted by the matching enum type's fromValue.
 * That conversion, not the JSON reader, decides how a string is mapped. Keys other than these
 * three are skipped.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DataSourceLevelMetricsBehavior
import aws.sdk.kotlin.services.appsync.model.EnhancedMetricsConfig
import aws.sdk.kotlin.services.appsync.model.OperationLevelMetricsConfig
import aws.sdk.kotlin.services.appsync.model.ResolverLevelMetricsBehavior
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEnhancedMetricsConfigDocument(deserializer: Deserializer): EnhancedMetricsConfig {
    val builder = EnhancedMetricsConfig.Builder()
    val DATASOURCELEVELMETRICSBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("dataSourceLevelMetricsBehavior"))
    val OPERATIONLEVELMETRICSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("operationLevelMetricsConfig"))
    val RESOLVERLEVELMETRICSBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("resolverLevelMetricsBehavior"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASOURCELEVELMETRICSBEHAVIOR_DESCRIPTOR)
        field(OPERATIONLEVELMETRICSCONFIG_DESCRIPTOR)
        field(RESOLVERLEVELMETRICSBEHAVIOR_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // SerialKind.Enum only tags the descriptor. The value itself is still read as a
                // plain string before fromValue converts it.
                DATASOURCELEVELMETRICSBEHAVIOR_DESCRIPTOR.index -> builder.dataSourceLevelMetricsBehavior = DataSourceLevelMetricsBehavior.fromValue(deserializeString())
                OPERATIONLEVELMETRICSCONFIG_DESCRIPTOR.index -> builder.operationLevelMetricsConfig = OperationLevelMetricsConfig.fromValue(deserializeString())
                RESOLVERLEVELMETRICSBEHAVIOR_DESCRIPTOR.index -> builder.resolverLevelMetricsBehavior = ResolverLevelMetricsBehavior.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs once, after all keys are consumed. A field missing from the JSON has not
    // been assigned by the loop when it is called.
    builder.correctErrors()
    return builder.build()
}
