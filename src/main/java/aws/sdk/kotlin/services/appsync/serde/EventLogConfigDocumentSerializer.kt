/*
 * Writes an event log configuration as a two-field structure, using the same JSON names that the
 * matching deserializer reads.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.EventLogConfig
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeEventLogConfigDocument(serializer: aws.smithy.kotlin.runtime.serde.Serializer, input: EventLogConfig) {
    val CLOUDWATCHLOGSROLEARN_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(
        aws.smithy.kotlin.runtime.serde.SerialKind.String,
        JsonSerialName("cloudWatchLogsRoleArn"),
    )
    val LOGLEVEL_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(
        aws.smithy.kotlin.runtime.serde.SerialKind.Enum,
        JsonSerialName("logLevel"),
    )
    val OBJ_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
        field(CLOUDWATCHLOGSROLEARN_DESCRIPTOR)
        field(LOGLEVEL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // logLevel is read without a null check and written as its string value. It is written
        // before the role ARN, so the output order differs from the descriptor order.
        field(LOGLEVEL_DESCRIPTOR, input.logLevel.value)
        field(CLOUDWATCHLOGSROLEARN_DESCRIPTOR, input.cloudWatchLogsRoleArn)
    }
}
