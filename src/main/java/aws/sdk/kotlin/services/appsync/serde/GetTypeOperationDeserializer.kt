/*
 * Turns a GetType HTTP response into a GetTypeResponse, or throws. deserialize checks the status
 * first. Failures go to throwGetTypeError, which parses the restJson1 error and picks a
 * deserializer for the specific exception. Successful bodies go to
 * deserializeGetTypeOperationBody, which reads the JSON "type" object into the builder. The
 * builder is then finished with correctErrors and build.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.GetTypeResponse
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

class GetTypeOperationDeserializer : HttpDeserializer.NonStreaming<GetTypeResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTypeResponse {
        val response = call.response

        // throwGetTypeError returns Nothing, so everything below runs only for a success status.
        if (!response.status.isSuccess()) throwGetTypeError(context, call, payload)

        val builder = GetTypeResponse.Builder()

        // A null payload skips body parsing, so the response is built with type left unset.
        if (payload != null) {
            deserializeGetTypeOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetTypeError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The payload has already been read into memory, so the response is rebuilt around those
    // bytes. The copied call lets each exception deserializer, and the metadata step, read the
    // same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the headers or body cannot be parsed as an error, a generic AppSyncException is thrown.
    // It wraps the cause and carries the response metadata, but has no parsed error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex)
            .apply { setAseErrorMetadata(this, wrappedCall.response, null) }
    }

    // The parsed code picks the exception type. For example, code "NotFoundException" runs
    // NotFoundExceptionDeserializer on the same payload. An unrecognized code produces a plain
    // AppSyncException holding only the message.
    val ex: AppSyncException = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

    // Metadata is attached after the exception is chosen, so every branch carries the wrapped
    // response and the parsed error details.
    throw ex.apply {
        setAseErrorMetadata(this, wrappedResponse, errorDetails)
    }
}

internal fun deserializeGetTypeOperationBody(builder: GetTypeResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call. "type" is the only field declared, and it is read
    // as a nested struct by deserializeTypeDocument.
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index marks the end of the object. Any top-level field that is not declared
            // is skipped, so extra keys do not break parsing.
            when (findNextFieldIndex()) {
                TYPE_DESCRIPTOR.index -> builder.type = deserializeTypeDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
