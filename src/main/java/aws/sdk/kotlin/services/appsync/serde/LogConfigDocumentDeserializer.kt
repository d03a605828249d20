/*
 * Reads a LogConfig from a structured document. It declares the three expected field names with
 * their kinds, then takes fields one at a time in whatever order they arrive and stores each on a
 * builder. Unknown fields are skipped, and absent fields stay unset on the builder. The builder is
 * corrected and built once the struct ends.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.FieldLogLevel
import aws.sdk.kotlin.services.appsync.model.LogConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLogConfigDocument(deserializer: Deserializer): LogConfig {
    val builder = LogConfig.Builder()
    val CLOUDWATCHLOGSROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("cloudWatchLogsRoleArn"))
    val EXCLUDEVERBOSECONTENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("excludeVerboseContent"))
    val FIELDLOGLEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("fieldLogLevel"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLOUDWATCHLOGSROLEARN_DESCRIPTOR)
        field(EXCLUDEVERBOSECONTENT_DESCRIPTOR)
        field(FIELDLOGLEVEL_DESCRIPTOR)
    }
    // findNextFieldIndex returns the index of the matching descriptor, or null when no fields
    // remain. Any index without a case is consumed with skipValue so that reading can continue.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CLOUDWATCHLOGSROLEARN_DESCRIPTOR.index -> builder.cloudWatchLogsRoleArn = deserializeString()
                EXCLUDEVERBOSECONTENT_DESCRIPTOR.index -> builder.excludeVerboseContent = deserializeBoolean()
                // The level arrives as a string and is mapped to the enum with
                // FieldLogLevel.fromValue.
                FIELDLOGLEVEL_DESCRIPTOR.index -> builder.fieldLogLevel = deserializeString().let { FieldLogLevel.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
