/*
 * Turns the HTTP response of the AppSync CreateApiKey call into a CreateApiKeyResponse, or into a
 * thrown exception when the status is not a success. On success, the JSON body is read into a
 * response builder. On failure, throwCreateApiKeyError first reads the restJson1 error code, then
 * passes the call to the deserializer for that code, and the exception it builds always ends in a
 * throw.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.CreateApiKeyResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

/**
 * The runtime hands this deserializer the response bytes that have already been read; a null
 * payload means there was no body to read.
 */
class CreateApiKeyOperationDeserializer : HttpDeserializer.NonStreaming<CreateApiKeyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateApiKeyResponse {
        // This check must come first: throwCreateApiKeyError returns Nothing, so error bodies
        // never reach the success parser below.
        if (!call.response.status.isSuccess()) throwCreateApiKeyError(context, call, payload)
        val builder = CreateApiKeyResponse.Builder()
        // A null payload leaves every builder field unset, but correctErrors still runs before
        // build.
        if (payload != null) {
            deserializeCreateApiKeyOperationBody(builder, payload)
        }
        return builder.apply {
            correctErrors()
        }.build()
    }
}

internal fun throwCreateApiKeyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : Nothing {
        // The wrapped response carries the bytes that were already read, so each per-code
        // deserializer below can read the error body again.
        val wrappedResponse = call.response.withPayload(payload)
        val wrappedCall = call.copy(response = wrappedResponse)
        // If the body or headers cannot be parsed as a restJson1 error, a generic AppSyncException
        // is thrown with response metadata and no error details.
        val errorDetails = try {
            aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
        } catch (ex: Exception) {
            val err = AppSyncException("Failed to parse response as 'restJson1' error", ex)
            setAseErrorMetadata(err, wrappedCall.response, null)
            throw err
        }
        
        // The error code picks the exception type; any code not listed here, including one the
        // service adds later, becomes a plain AppSyncException with the service's message.
        val serviceException = when (errorDetails.code) {
            "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ApiKeyLimitExceededException" -> ApiKeyLimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ApiKeyValidityOutOfBoundsException" -> ApiKeyValidityOutOfBoundsExceptionDeserializer().deserialize(context, wrappedCall, payload)
            else -> AppSyncException(errorDetails.message)
        }

        // The metadata is attached to whichever exception was chosen, so specific and generic
        // errors carry the same response details.
        setAseErrorMetadata(serviceException, wrappedResponse, errorDetails)
        throw serviceException
    }
    
/**
 * Reads the top-level JSON object and fills only builder.apiKey, passing that nested object to
 * deserializeApiKeyDocument.
 */
internal fun deserializeCreateApiKeyOperationBody(builder: CreateApiKeyResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
        val APIKEY_DESCRIPTOR = SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("apiKey"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(APIKEY_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            // findNextFieldIndex returns null once the object ends; fields other than apiKey are
            // skipped, so extra keys in the body are tolerated.
            loop@while (true) {
                when (findNextFieldIndex()) {
                    APIKEY_DESCRIPTOR.index -> builder.apiKey = deserializeApiKeyDocument(deserializer)
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
