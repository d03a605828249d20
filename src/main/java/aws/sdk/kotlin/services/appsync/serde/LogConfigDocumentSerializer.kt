/*
 * Writes a LogConfig as a structured object with three named fields, using the same names and
 * kinds that deserializeLogConfigDocument reads. The descriptors are rebuilt on every call and
 * registered in the object descriptor before serializeStruct writes values against them.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.LogConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeLogConfigDocument(serializer: Serializer, input: LogConfig) {
    val CLOUDWATCHLOGSROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("cloudWatchLogsRoleArn"))
    val EXCLUDEVERBOSECONTENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("excludeVerboseContent"))
    val FIELDLOGLEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("fieldLogLevel"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLOUDWATCHLOGSROLEARN_DESCRIPTOR)
        field(EXCLUDEVERBOSECONTENT_DESCRIPTOR)
        field(FIELDLOGLEVEL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The level is written as its wire string taken from value. The write order differs from
        // the registration order, and the reader in this document matches fields by name, not by
        // position.
        field(FIELDLOGLEVEL_DESCRIPTOR, input.fieldLogLevel.value)
        field(CLOUDWATCHLOGSROLEARN_DESCRIPTOR, input.cloudWatchLogsRoleArn)
        field(EXCLUDEVERBOSECONTENT_DESCRIPTOR, input.excludeVerboseContent)
    }
}
