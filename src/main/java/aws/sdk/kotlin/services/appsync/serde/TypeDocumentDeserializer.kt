/*
 * Reads a JSON object into a Type, copying four plain strings and mapping "format" through
 * TypeDefinitionFormat.fromValue. Keys outside these five are skipped whatever their shape. A key
 * absent from the input leaves its builder member unset until correctErrors and build run.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.Type
import aws.sdk.kotlin.services.appsync.model.TypeDefinitionFormat
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTypeDocument(deserializer: Deserializer): Type {
    val builder = Type.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("definition"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("format"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(DEFINITION_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    // deserializeStruct expects the current value to be an object, and the loop pulls keys until
    // findNextFieldIndex returns null at its end.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                DEFINITION_DESCRIPTOR.index -> builder.definition = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // fromValue takes the raw string. DataSourcesTest shows enums read this way
                // turning unrecognised strings into SdkUnknown rather than failing.
                FORMAT_DESCRIPTOR.index -> builder.format = TypeDefinitionFormat.fromValue(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
