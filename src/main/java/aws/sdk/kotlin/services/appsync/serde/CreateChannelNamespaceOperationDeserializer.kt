/*
 * Turns the HTTP response of a CreateChannelNamespace call into either a
 * CreateChannelNamespaceResponse or a thrown AppSync exception. The deserializer class checks the
 * status first. On failure it hands control to throwCreateChannelNamespaceError, which reads the
 * restJson1 error code and picks a matching exception deserializer. On success it fills a builder
 * from the JSON body with deserializeCreateChannelNamespaceOperationBody, then calls correctErrors
 * on the builder before building.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.CreateChannelNamespaceResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class CreateChannelNamespaceOperationDeserializer : HttpDeserializer.NonStreaming<CreateChannelNamespaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateChannelNamespaceResponse {
        // throwCreateChannelNamespaceError returns Nothing, so a non-success status never reaches
        // the builder.
        if (!call.response.status.isSuccess()) throwCreateChannelNamespaceError(context, call, payload)
        val builder = CreateChannelNamespaceResponse.Builder()
        // A null payload yields a response whose channelNamespace stays unset.
        if (payload != null) deserializeCreateChannelNamespaceOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateChannelNamespaceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body has already been read into payload, so the response is rebuilt around those bytes
    // for the error deserializers and the metadata.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Codes must match exactly; an unknown or null code falls through to null.
    val deserializer = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer()
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer()
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer()
        "InternalFailureException" -> InternalFailureExceptionDeserializer()
        "BadRequestException" -> BadRequestExceptionDeserializer()
        "NotFoundException" -> NotFoundExceptionDeserializer()
        "ConflictException" -> ConflictExceptionDeserializer()
        else -> null
    }

    val ex = if (deserializer != null) {
        // Every mapped deserializer yields an AppSyncException subtype.
        deserializer.deserialize(context, wrappedCall, payload)
    } else {
        // An unmapped code still raises an exception, carrying only the service's message.
        AppSyncException(errorDetails.message)
    }
    // Metadata is attached to both the mapped and the generic exception before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateChannelNamespaceOperationBody(builder: CreateChannelNamespaceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CHANNELNAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("channelNamespace"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELNAMESPACE_DESCRIPTOR)
    }

    return deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown keys are skipped so extra response fields do not fail parsing, and the loop
            // ends when findNextFieldIndex returns null at the end of the object.
            when (findNextFieldIndex()) {
                CHANNELNAMESPACE_DESCRIPTOR.index -> builder.channelNamespace = deserializeChannelNamespaceDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
