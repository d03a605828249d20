package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CreateApiKeyRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Only description and expires go into the body. apiId is bound to the URI path by the operation
 * serializer.
 */
internal fun serializeCreateApiKeyOperationBody(context: ExecutionContext, input: CreateApiKeyRequest) : ByteArray {
        val serializer = JsonSerializer()
        val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("description"))
        val EXPIRES_DESCRIPTOR = SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Long, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("expires"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(DESCRIPTION_DESCRIPTOR)
            field(EXPIRES_DESCRIPTOR)
        }
        serializer.beginStruct(OBJ_DESCRIPTOR).apply {
            // Null members are omitted, so a request with neither member set produces "{}".
            input.description?.let {field(DESCRIPTION_DESCRIPTOR, it)}
            // expires is written as a JSON integer (SerialKind.Long).
            input.expires?.let {field(EXPIRES_DESCRIPTOR, it)}
        }.endStruct()
        return serializer.toByteArray()
    }
