package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.UpdateApiKeyRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateApiKeyOperationBody(context: ExecutionContext, input: UpdateApiKeyRequest): ByteArray {
    val serializer = JsonSerializer()
    val descriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val expiresDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("expires"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(descriptionDescriptor)
        field(expiresDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // Null fields are left out rather than written as JSON null. With both null, the body is
        // an empty object.
        input.description?.also { field(descriptionDescriptor, it) }
        input.expires?.also { field(expiresDescriptor, it) }
    }
    return serializer.toByteArray()
}
