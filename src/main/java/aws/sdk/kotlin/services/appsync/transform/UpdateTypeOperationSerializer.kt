package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.UpdateTypeRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON body for UpdateType from the request's definition and format; the context
 * parameter is not read here.
 */
private fun serializeUpdateTypeOperationBody(context: ExecutionContext, input: UpdateTypeRequest): ByteArray {
    val serializer = JsonSerializer()
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("definition"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("format"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFINITION_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out of the object entirely rather than written as JSON null, so an
        // empty request serializes to {}.
        input.definition?.let { field(DEFINITION_DESCRIPTOR, it) }
        // The enum is written by its wire value string, not its Kotlin name.
        input.format?.let { field(FORMAT_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
