/*
 * Reads an event log configuration from a structured document by matching each incoming field name
 * against two descriptors, filling a builder that is then corrected and built. Input fields that
 * match neither descriptor are skipped rather than rejected.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.EventLogConfig
import aws.sdk.kotlin.services.appsync.model.EventLogLevel
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeEventLogConfigDocument(deserializer: aws.smithy.kotlin.runtime.serde.Deserializer): EventLogConfig {
    val builder = EventLogConfig.Builder()
    val CLOUDWATCHLOGSROLEARN_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(
        aws.smithy.kotlin.runtime.serde.SerialKind.String,
        JsonSerialName("cloudWatchLogsRoleArn"),
    )
    val LOGLEVEL_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(
        aws.smithy.kotlin.runtime.serde.SerialKind.Enum,
        JsonSerialName("logLevel"),
    )
    // Registering both descriptors here is what lets findNextFieldIndex map an incoming key to
    // CLOUDWATCHLOGSROLEARN_DESCRIPTOR.index or LOGLEVEL_DESCRIPTOR.index.
    val OBJ_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
        field(CLOUDWATCHLOGSROLEARN_DESCRIPTOR)
        field(LOGLEVEL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CLOUDWATCHLOGSROLEARN_DESCRIPTOR.index -> builder.cloudWatchLogsRoleArn = deserializeString()
                // The log level arrives as a string and is turned into the enum through fromValue.
                LOGLEVEL_DESCRIPTOR.index -> builder.logLevel = deserializeString().let { EventLogLevel.fromValue(it) }
                // A null index means the object has no more fields, which is the loop's normal
                // exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
