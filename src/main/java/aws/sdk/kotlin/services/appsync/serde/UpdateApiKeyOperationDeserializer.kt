/*
 * Turns the HTTP response of the UpdateApiKey call into an UpdateApiKeyResponse, or throws the
 * AppSync exception that matches the returned error code. The flow is a status check, then one of
 * two branches. Error statuses go to the restJson1 error lookup in throwUpdateApiKeyError.
 * Successful responses go to a body parse in deserializeUpdateApiKeyOperationBody, which fills
 * only apiKey. Its error table includes LimitExceededException and
 * ApiKeyValidityOutOfBoundsException alongside the common AppSync errors.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.UpdateApiKeyResponse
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

internal class UpdateApiKeyOperationDeserializer : HttpDeserializer.NonStreaming<UpdateApiKeyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateApiKeyResponse {
        val response = call.response

        // Error statuses never return from here, because throwUpdateApiKeyError is typed Nothing.
        if (!response.status.isSuccess()) {
            throwUpdateApiKeyError(context, call, payload)
        }

        val builder = UpdateApiKeyResponse.Builder()
        // With no payload, the response is built with apiKey unset.
        if (payload != null) {
            deserializeUpdateApiKeyOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateApiKeyError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The per-error deserializers read the error body from this copy, whose response is backed by
    // the payload bytes.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that does not parse as a restJson1 error becomes a generic AppSyncException, with
        // the parse failure as its cause and no error details in its metadata.
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Codes outside this table produce a plain AppSyncException carrying the server's message.
    val exception = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ApiKeyValidityOutOfBoundsException" -> ApiKeyValidityOutOfBoundsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }
        .also {
            // This runs on every branch of the when, so both specific and fallback exceptions
            // carry the response and the parsed code and message.
            setAseErrorMetadata(it, wrappedResponse, errorDetails)
        }

    throw exception
}
internal fun deserializeUpdateApiKeyOperationBody(builder: UpdateApiKeyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val apiKeyDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("apiKey"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(apiKeyDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // The label makes the break leave the while loop. A null index means the object has no
        // more fields, and keys other than apiKey are skipped.
        loop@while (true) {
            when (findNextFieldIndex()) {
                apiKeyDescriptor.index -> builder.apiKey = deserializeApiKeyDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

}
