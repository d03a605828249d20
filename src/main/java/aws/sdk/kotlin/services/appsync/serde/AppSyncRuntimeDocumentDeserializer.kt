/*
 * Reads one AppSyncRuntime JSON object into its model. name is converted to the RuntimeName enum
 * through fromValue, and runtimeVersion is kept as a string. Keys may come in any order, and
 * unknown ones are skipped.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncRuntime
import aws.sdk.kotlin.services.appsync.model.RuntimeName
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAppSyncRuntimeDocument(deserializer: Deserializer): AppSyncRuntime {
    val builder = AppSyncRuntime.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("name"))
    val RUNTIMEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("runtimeVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(RUNTIMEVERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The enum descriptor is only for matching; the value itself is read as a string
                // before conversion.
                NAME_DESCRIPTOR.index -> builder.name = RuntimeName.fromValue(deserializeString())
                RUNTIMEVERSION_DESCRIPTOR.index -> builder.runtimeVersion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A missing key leaves its property null in the builder going into build.
    builder.correctErrors()
    return builder.build()
}
