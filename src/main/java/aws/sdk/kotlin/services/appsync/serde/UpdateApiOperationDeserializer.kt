/*
 * Turns the HTTP response of the update-API call into an UpdateApiResponse, or throws. deserialize
 * sends a non-success status to throwUpdateApiError. That function reads the restJson1 error code
 * and message, maps the code to a specific exception deserializer, and falls back to
 * AppSyncException. A success payload goes to deserializeUpdateApiOperationBody, which fills the
 * builder's api from the "api" member. correctErrors then runs on the builder before build.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.UpdateApiResponse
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

class UpdateApiOperationDeserializer : HttpDeserializer.NonStreaming<UpdateApiResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateApiResponse {
        // throwUpdateApiError returns Nothing, so a failed status never reaches the builder.
        if (!call.response.status.isSuccess()) {
            throwUpdateApiError(context, call, payload)
        }
        val builder = UpdateApiResponse.Builder()
        // A null payload leaves the builder unfilled, and correctErrors still runs on it before
        // build.
        payload?.also {
            deserializeUpdateApiOperationBody(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateApiError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    // The response is wrapped with the bytes that were already read, so the per-error
    // deserializers and the error metadata can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot be parsed, a generic AppSyncException is thrown with the parse
    // failure as its cause, and its metadata is set with no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Codes are matched as exact strings. For example, "NotFoundException" goes to
    // NotFoundExceptionDeserializer, while an unrecognised or null code falls to else and yields
    // an AppSyncException that carries only the parsed message.
    val exception = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }
        .also {
            // Metadata is attached to whichever exception was chosen, including the fallback,
            // before it is thrown.
            setAseErrorMetadata(it, wrappedResponse, errorDetails)
        }

    throw exception
}
internal fun deserializeUpdateApiOperationBody(builder: UpdateApiResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val apiDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("api"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(apiDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // Members are read until findNextFieldIndex returns null at the end of the object; any
        // member other than api is skipped, so extra keys in the response do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                apiDescriptor.index -> builder.api = deserializeApiDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

}
