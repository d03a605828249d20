package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.StartDataSourceIntrospectionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

@Suppress("UNUSED_EXPRESSION", "UNUSED_VARIABLE", "UNCHECKED_CAST")
internal fun serializeStartDataSourceIntrospectionOperationBody(context: ExecutionContext, input: StartDataSourceIntrospectionRequest): ByteArray {
    val serializer = JsonSerializer()
    // The serial name is the JSON key written to the request body.
    val RDSDATAAPICONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("rdsDataApiConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RDSDATAAPICONFIG_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When rdsDataApiConfig is null the member is omitted, and the body is an object with no
        // members.
        input.rdsDataApiConfig?.let { field(RDSDATAAPICONFIG_DESCRIPTOR, it, ::serializeRdsDataApiConfigDocument) }
    }
    return serializer.toByteArray()
}
