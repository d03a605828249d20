/*
 * Turns the HTTP response of the AppSync CreateApi call into a CreateApiResponse, or throws the
 * service exception that the error code names. A successful body is read field by field into a
 * builder, and the nested api object is passed to deserializeApiDocument. A failed call is wrapped
 * with its payload, its restJson1 error details are parsed, and it is passed to a per-code
 * deserializer. Metadata is attached to the result, which is then thrown.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.CreateApiResponse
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

/**
 * The runtime calls this with the response bytes already read, and the result is built from the
 * builder once the body is parsed.
 */
class CreateApiOperationDeserializer : HttpDeserializer.NonStreaming<CreateApiResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateApiResponse {
        // This must come before the builder work, since error bodies have a different JSON shape
        // and throwCreateApiError never returns.
        if (!call.response.status.isSuccess()) throwCreateApiError(context, call, payload)
        val builder = CreateApiResponse.Builder()
        if (payload != null) {
            deserializeCreateApiOperationBody(builder, payload)
        }
        // correctErrors runs even when payload is null and no field was read.
        return builder.apply {
            correctErrors()
        }.build()
    }
}

/**
 * Turns a non-success CreateApi response into the exception its error code names; never returns.
 */
internal fun throwCreateApiError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Copying the call with the payload-backed response lets each per-code deserializer below read
    // the body that was already consumed.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // The metadata is set inside also, so the exception carries the response details at the
        // moment it is thrown; the original parse failure is kept as its cause.
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Only these five codes map to their own types; any other code, including those CreateApiKey
    // maps such as NotFoundException, falls to a generic AppSyncException.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

    // This runs for both mapped and generic exceptions, and errorDetails supplies the parsed code
    // and message.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Fills builder.api from the top-level JSON object and ignores any other key.
 */
internal fun deserializeCreateApiOperationBody(builder: CreateApiResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val API_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("api"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(API_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the end of the object, and
        // skipValue consumes values whose keys are unknown.
        loop@while (true) {
            when (findNextFieldIndex()) {
                API_DESCRIPTOR.index -> builder.api = deserializeApiDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
