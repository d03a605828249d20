/*
 * Turns an UpdateResolver HTTP response into a response object or a thrown exception. deserialize
 * checks the status first: a failure goes to throwUpdateResolverError, which never returns, while
 * a success payload is read into a builder by deserializeUpdateResolverOperationBody and then
 * built. The error path parses the restJson1 error code and picks the matching exception
 * deserializer.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.UpdateResolverResponse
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

class UpdateResolverOperationDeserializer : HttpDeserializer.NonStreaming<UpdateResolverResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateResolverResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwUpdateResolverError(context, call, payload)

        val builder = UpdateResolverResponse.Builder()
        // A null payload skips body parsing, so the response is built from an empty builder.
        payload?.let { deserializeUpdateResolverOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateResolverError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Puts the payload back onto a copy of the call so the exception deserializers receive a
    // response carrying the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error cannot be parsed, a generic AppSyncException is thrown with the parse failure
    // as its cause and with metadata taken from the response but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val message = "Failed to parse response as 'restJson1' error"
        val exception = AppSyncException(message, ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // Maps the error code to its modeled exception; an unrecognized or null code falls back to a
    // generic AppSyncException with the parsed message.
    val exception = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Reads the success body as a JSON object, keeping only the resolver member and skipping every
 * other field, so unknown members do not make parsing fail.
 */
internal fun deserializeUpdateResolverOperationBody(builder: UpdateResolverResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val RESOLVER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resolver"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOLVER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                RESOLVER_DESCRIPTOR.index -> builder.resolver = deserializeResolverDocument(deserializer)
                // findNextFieldIndex returns null at the end of the object, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
