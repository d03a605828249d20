package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.StartSchemaCreationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStartSchemaCreationOperationBody(context: ExecutionContext, input: StartSchemaCreationRequest): ByteArray {
    val serializer = JsonSerializer()
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("definition"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFINITION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null definition is left out of the JSON entirely rather than written as null, so an
        // empty request serializes as {}.
        input.definition?.let { field(DEFINITION_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
