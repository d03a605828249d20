/*
 * Maps the HTTP response of a domain name delete to an empty DeleteDomainNameResponse or a thrown
 * AppSyncException. deserialize returns straight away on a success status and never reads the
 * payload. Otherwise throwDeleteDomainNameError parses the restJson1 error, maps its code to a
 * typed exception and throws it with error metadata attached.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.DeleteDomainNameResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteDomainNameOperationDeserializer : HttpDeserializer.NonStreaming<DeleteDomainNameResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteDomainNameResponse {
        // Because the error function's return type is Nothing, building the response happens only
        // for success statuses.
        if (!call.response.status.isSuccess()) throwDeleteDomainNameError(context, call, payload)
        val builder = DeleteDomainNameResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Every path through this function ends in a throw.
 */
internal fun throwDeleteDomainNameError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    // The body was already consumed into payload. Re-attaching it to a copied call lets the typed
    // deserializers below read it again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = AppSyncException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // The recognised codes differ from the data source delete: AccessDeniedException is handled
    // here and UnauthorizedException is not. An unrecognised or absent code yields a plain
    // AppSyncException with the parsed message.
    val ex: AppSyncException = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

        // The chosen exception receives the wrapped response and the parsed details as metadata
        // before it is thrown.
        setAseErrorMetadata(ex, wrappedResponse, errorDetails)
        throw ex
    }
