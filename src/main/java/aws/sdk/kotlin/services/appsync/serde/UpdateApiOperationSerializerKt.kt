package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.UpdateApiRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The UpdateApi body: eventConfig, name and ownerContact, each left out when null. apiId goes in
 * the path.
 */
internal fun serializeUpdateApiOperationBody(context: ExecutionContext, input: UpdateApiRequest): ByteArray {
    val serializer = JsonSerializer()
    val EVENTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("eventConfig"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OWNERCONTACT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerContact"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTCONFIG_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNERCONTACT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.eventConfig?.let { field(EVENTCONFIG_DESCRIPTOR, it, ::serializeEventConfigDocument) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.ownerContact?.let { field(OWNERCONTACT_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
