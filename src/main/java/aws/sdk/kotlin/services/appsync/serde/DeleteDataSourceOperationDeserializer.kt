/*
 * Turns the HTTP response of a data source delete into either an empty DeleteDataSourceResponse or
 * a thrown AppSyncException. A success status skips the payload entirely. Any other status goes to
 * throwDeleteDataSourceError, which parses the restJson1 error details from the headers and
 * payload, picks a typed exception by error code, attaches error metadata and throws.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.DeleteDataSourceResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteDataSourceOperationDeserializer : HttpDeserializer.NonStreaming<DeleteDataSourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteDataSourceResponse {
        // throwDeleteDataSourceError returns Nothing, so the builder lines below run only when the
        // status counts as success.
        if (!call.response.status.isSuccess()) throwDeleteDataSourceError(context, call, payload)
        val builder = DeleteDataSourceResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * This function never returns normally. Every path ends in a throw: either a parse failure or the
 * exception chosen by error code.
 */
internal fun throwDeleteDataSourceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    // The payload has already been read into a byte array. Wrapping the response puts that array
    // back on the response, so the per-code deserializers and the metadata step can read the body
    // from wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = AppSyncException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Only the five codes listed get typed exceptions. Any other code, or a missing one, falls to
    // the else branch and becomes a plain AppSyncException carrying the parsed message.
    val ex: AppSyncException = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

        // Metadata is set on whichever exception was chosen, using the wrapped response and the
        // parsed details, before it is thrown.
        setAseErrorMetadata(ex, wrappedResponse, errorDetails)
        throw ex
    }
