/*
 * Turns the HTTP response of an API key deletion into either an empty DeleteApiKeyResponse or a
 * thrown exception. deserialize hands any non-success status to throwDeleteApiKeyError, which
 * never returns. A successful call reads nothing from the payload. The error path parses the
 * restJson1 error details, picks a deserializer by error code and attaches error metadata before
 * throwing.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.DeleteApiKeyResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteApiKeyOperationDeserializer : HttpDeserializer.NonStreaming<DeleteApiKeyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteApiKeyResponse {
        val response = call.response
        // The throw helper returns Nothing, so the builder below runs only for successful
        // statuses.
        if (!response.status.isSuccess()) {
            throwDeleteApiKeyError(context, call, payload)
        }

        return DeleteApiKeyResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}

internal fun throwDeleteApiKeyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read. It is wrapped back into the response, and the copied call
    // carries it, so each error deserializer can read the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Four known codes get their own deserializers. Any other code falls back to a plain
    // AppSyncException with the parsed message.
    val exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
