/*
 * Converts a GetChannelNamespace HTTP response into a GetChannelNamespaceResponse, or throws an
 * AppSync exception. The deserializer class sends non-success statuses to
 * throwGetChannelNamespaceError. A successful JSON payload is passed to
 * deserializeGetChannelNamespaceOperationBody, which reads the "channelNamespace" member into the
 * builder. The error helper reads the restJson1 code and message, chooses an exception by code and
 * attaches response metadata before throwing.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.GetChannelNamespaceResponse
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

internal class GetChannelNamespaceOperationDeserializer : HttpDeserializer.NonStreaming<GetChannelNamespaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetChannelNamespaceResponse {
        // The error helper's Nothing return type means the builder is created only after a success
        // status.
        if (!call.response.status.isSuccess()) throwGetChannelNamespaceError(context, call, payload)

        val builder = GetChannelNamespaceResponse.Builder()
        // When the payload is null, no field is set, yet correctErrors and build still run on the
        // empty builder.
        if (payload != null) {
            deserializeGetChannelNamespaceOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetChannelNamespaceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries a response rebuilt from the already read bytes, so the mapped
    // exception deserializers can read the error body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // Headers come from the original response; if the details cannot be parsed, a generic
    // AppSyncException with metadata but no details is thrown instead.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The branch order does not matter because the codes are distinct exact strings; any other
    // code yields a generic AppSyncException with the parsed message.
    val exception = when (errorDetails.code) {
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

    // Metadata is attached to both mapped and generic exceptions, so callers see the same response
    // details either way.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeGetChannelNamespaceOperationBody(builder: GetChannelNamespaceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CHANNELNAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("channelNamespace"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELNAMESPACE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reading stops when findNextFieldIndex returns null; for
        // {"channelNamespace":{...},"other":2} only channelNamespace is set and "other" is
        // skipped.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHANNELNAMESPACE_DESCRIPTOR.index -> builder.channelNamespace = deserializeChannelNamespaceDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
