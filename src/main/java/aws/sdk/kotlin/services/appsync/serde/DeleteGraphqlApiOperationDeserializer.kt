/*
 * Turns the DeleteGraphqlApi response into either a result or an exception. A success status gives
 * an empty response object. Any other status goes to throwDeleteGraphqlApiError, which reads the
 * restJson1 error code and maps it to a typed AppSync exception with error metadata attached.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.DeleteGraphqlApiResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializes DeleteGraphqlApiResponse body
 */
public class DeleteGraphqlApiOperationDeserializer : HttpDeserializer.NonStreaming<DeleteGraphqlApiResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): DeleteGraphqlApiResponse {
        // The error helper returns Nothing, so a non-success status never reaches the builder
        // below, and a success response reads no fields from the payload.
        if (!call.response.status.isSuccess()) throwDeleteGraphqlApiError(context, call, payload)
        val builder = DeleteGraphqlApiResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Deserializes DeleteGraphqlApiResponse http response exception
 */
internal fun throwDeleteGraphqlApiError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Pairs the response with the payload bytes and copies the call around it, so that the
    // per-code deserializers and the metadata step all see the same error body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error details can't be parsed, a generic AppSyncException that wraps the cause is
        // thrown, with response metadata but no error details.
        val err = AppSyncException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Six codes map to typed exceptions. Any other code, including a missing one, falls to a plain
    // AppSyncException that carries the parsed message.
    val err: AppSyncException = when (errDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errDetails.message)
    }

    setAseErrorMetadata(err, wrappedResponse, errDetails)
    throw err
}
