/*
 * Turns the DeleteType response into either a result or an exception. A success status builds an
 * empty response. Any other status goes to throwDeleteTypeError, which parses the restJson1 error
 * code and throws a typed AppSync exception.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.DeleteTypeResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializes DeleteTypeResponse body
 */
public class DeleteTypeOperationDeserializer : HttpDeserializer.NonStreaming<DeleteTypeResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): DeleteTypeResponse {
        // The error helper never returns, so the builder is reached only for a success status.
        if (!call.response.status.isSuccess()) throwDeleteTypeError(context, call, payload)
        val builder = DeleteTypeResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws. A parse failure gives a generic AppSyncException without details; otherwise the
 * error code picks the exception, and metadata from the payload-wrapped response is attached to
 * it.
 */
internal fun throwDeleteTypeError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = AppSyncException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // Five codes map to typed exceptions built from the copied call. AccessDeniedException, an
    // unknown code or a missing code gives a plain AppSyncException with the parsed message.
    val err: AppSyncException = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }
    // Metadata is set after the exception is chosen, so typed and generic exceptions both carry
    // the response and the parsed error details.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}
