/*
 * Turns the HTTP response of a channel namespace deletion into either an empty
 * DeleteChannelNamespaceResponse or a thrown exception. deserialize sends every non-success status
 * to throwDeleteChannelNamespaceError, which never returns. That function parses the restJson1
 * error details, builds the matching exception for the error code, attaches metadata from the
 * wrapped response and throws it. A successful call reads nothing from the payload.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.DeleteChannelNamespaceResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteChannelNamespaceOperationDeserializer : HttpDeserializer.NonStreaming<DeleteChannelNamespaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteChannelNamespaceResponse {
        val response = call.response
        // The throw helper returns Nothing, so only successful statuses reach the builder below.
        if (!response.status.isSuccess()) {
            throwDeleteChannelNamespaceError(context, call, payload)
        }

        return DeleteChannelNamespaceResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}

internal fun throwDeleteChannelNamespaceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    // The consumed payload is wrapped back into the response and a copied call, so the per-code
    // deserializers can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // The original headers and payload are parsed into a code and a message.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // On a parse failure, a generic exception keeps the cause. Metadata is set before
        // throwing, with no error details because none were parsed.
        val e = AppSyncException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Six codes have their own deserializers, and each code matches at most one branch, so the
    // listing order does not matter. Any other code becomes a plain AppSyncException with the
    // parsed message.
    val ex: AppSyncException = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

        // Every branch, including the fallback, receives metadata from the wrapped response and
        // the parsed details before the throw.
        setAseErrorMetadata(ex, wrappedResponse, errorDetails)
        throw ex
    }
