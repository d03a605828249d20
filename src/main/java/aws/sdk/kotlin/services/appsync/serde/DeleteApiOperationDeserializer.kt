/*
 * Turns the HTTP response of an API deletion into either an empty DeleteApiResponse or a thrown
 * exception. deserialize sends every non-success status to throwDeleteApiError, which always
 * throws. That function parses the restJson1 error, maps its code to a specific deserializer and
 * attaches metadata. Its code list is longer than the key-deletion list and adds access-denied and
 * concurrent-modification errors.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.DeleteApiResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteApiOperationDeserializer : HttpDeserializer.NonStreaming<DeleteApiResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteApiResponse {
        val response = call.response
        // Because the throw helper returns Nothing, a failed status never reaches the response
        // builder.
        if (!response.status.isSuccess()) {
            throwDeleteApiError(context, call, payload)
        }

        return DeleteApiResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}

internal fun throwDeleteApiError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The already-read payload is put back into the response and a copied call, so the chosen
    // error deserializer reads the same body bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // Parsing uses the original headers and payload. Any failure here becomes a generic
        // AppSyncException with the cause and response metadata, but no error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Six codes map to their own deserializers. Any unlisted code yields a plain AppSyncException
    // built from the parsed message.
    val exception = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

    // Metadata is attached after the branch is chosen, so the fallback exception gets the wrapped
    // response and parsed details just like the specific ones.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
