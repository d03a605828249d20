/*
 * Turns the HTTP response of the CreateType call into either a CreateTypeResponse or a thrown
 * AppSyncException. A non-success status sends control to throwCreateTypeError, which reads the
 * restJson1 error code and picks a matching exception deserializer. Otherwise the JSON body is
 * read field by field into the response builder.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.CreateTypeResponse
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

internal class CreateTypeOperationDeserializer : HttpDeserializer.NonStreaming<CreateTypeResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateTypeResponse {
        val response = call.response

        // The error check runs before any body parsing, so a failure status never produces a
        // response object; throwCreateTypeError returns Nothing.
        if (!response.status.isSuccess()) {
            throwCreateTypeError(context, call, payload)
        }

        return CreateTypeResponse {
            // A null payload leaves the builder fields unset instead of failing.
            if (payload != null) {
                deserializeCreateTypeOperationBody(this, payload)
            }
            // Runs on every success response, after body fields are set, even when there was no
            // payload.
            correctErrors()
        }
    }

}

internal fun throwCreateTypeError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The already-read body is reattached to a copied call so the per-code deserializers and the
    // error metadata can still read it.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = AppSyncException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // For example, code "NotFoundException" goes to NotFoundExceptionDeserializer; an unlisted
    // code becomes a plain AppSyncException with the parsed message.
    val err: AppSyncException = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }
    // Metadata is attached on every branch, including the fallback.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeCreateTypeOperationBody(builder: CreateTypeResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Null marks the end of the object; unknown keys are skipped so extra fields don't
            // break parsing.
            when (findNextFieldIndex()) {
                TYPE_DESCRIPTOR.index -> builder.type = deserializeTypeDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
