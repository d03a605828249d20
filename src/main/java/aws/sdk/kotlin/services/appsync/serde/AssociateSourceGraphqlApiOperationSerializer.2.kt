package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AssociateSourceGraphqlApiRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeAssociateSourceGraphqlApiOperationBody(context: ExecutionContext, input: AssociateSourceGraphqlApiRequest): ByteArray {
    val serializer = JsonSerializer()

    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))

    val SOURCEAPIASSOCIATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("sourceApiAssociationConfig"))

    val SOURCEAPIIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceApiIdentifier"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(SOURCEAPIASSOCIATIONCONFIG_DESCRIPTOR)
        field(SOURCEAPIIDENTIFIER_DESCRIPTOR)
    }

    // Null properties are left out of the JSON object entirely rather than written as null.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // The nested config is written as a sub-object by its own serializer, inside this struct.
        input.sourceApiAssociationConfig?.let { field(SOURCEAPIASSOCIATIONCONFIG_DESCRIPTOR, it, ::serializeSourceApiAssociationConfigDocument) }
        input.sourceApiIdentifier?.let { field(SOURCEAPIIDENTIFIER_DESCRIPTOR, it) }
    }.endStruct()
    // The body is only complete after endStruct closes the object, so the bytes are read
    // afterwards.
    return serializer.toByteArray()
}
