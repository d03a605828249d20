/*
 * Reads a GetApi HTTP response into a GetApiResponse, or raises the matching AppSync exception. On
 * a successful status the JSON body goes through deserializeGetApiOperationBody into a builder,
 * and only the "api" member is kept. On any other status, throwGetApiError decodes the restJson1
 * error details, picks an exception deserializer by error code and throws the result with the
 * response metadata attached.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.GetApiResponse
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

internal class GetApiOperationDeserializer : HttpDeserializer.NonStreaming<GetApiResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetApiResponse {
        // Because the error helper always throws, the builder code below is reached only for
        // success statuses.
        if (!call.response.status.isSuccess()) throwGetApiError(context, call, payload)

        val builder = GetApiResponse.Builder()
        // With no payload, the builder keeps its initial state before correctErrors and build.
        if (payload != null) {
            deserializeGetApiOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetApiError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the bytes already read, so the error-specific deserializers
    // get a call that still holds the error body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A parse failure here becomes an AppSyncException that wraps the cause and carries response
    // metadata, but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Each code matches at most one branch; this operation maps AccessDeniedException but not
    // ConcurrentModificationException.
    val exception = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> {
            // Unmapped codes keep only the parsed message; metadata is added below like for the
            // mapped codes.
            val message = errorDetails.message
            AppSyncException(message)
        }
    }

    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeGetApiOperationBody(builder: GetApiResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val API_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("api"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(API_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null; other keys are skipped, and a
        // repeated "api" key overwrites the earlier value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                API_DESCRIPTOR.index -> builder.api = deserializeApiDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
