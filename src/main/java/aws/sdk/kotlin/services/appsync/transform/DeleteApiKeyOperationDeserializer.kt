/*
 * Reads the HTTP response of a DeleteApiKey call. On a success status it returns an empty response
 * without reading the body. On any other status, throwDeleteApiKeyError reads the whole body once,
 * parses the restJson1 error code and throws the matching AppSyncException subtype with error
 * metadata attached.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.DeleteApiKeyResponse
import aws.sdk.kotlin.services.appsync.serde.BadRequestExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.InternalFailureExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.NotFoundExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.UnauthorizedExceptionDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteApiKeyOperationDeserializer : HttpDeserialize<DeleteApiKeyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteApiKeyResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // throwDeleteApiKeyError returns Nothing, so control never reaches the builder when
            // the status is not a success.
            throwDeleteApiKeyError(context, call)
        }
        val builder = DeleteApiKeyResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDeleteApiKeyError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is read into bytes once, and the call is copied around those bytes so the
    // per-error deserializers below can read the payload again.
    val payloadBytes = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payloadBytes)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payloadBytes)
    } catch (ex: Exception) {
        // A body that cannot be parsed as a restJson1 error becomes a generic AppSyncException,
        // with response metadata but no error details.
        val err = AppSyncException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }
    // An unlisted code, such as ThrottlingException, falls to the else branch and keeps only the
    // parsed message.
    val ex = when (errorDetails.code) {
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payloadBytes)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payloadBytes)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payloadBytes)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payloadBytes)
        else -> AppSyncException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
