/*
 * Turns an HTTP response for StartSchemaCreation into a StartSchemaCreationResponse or a thrown
 * AppSyncException. deserialize checks the status first. A non-success status goes to
 * throwStartSchemaCreationError, which never returns. A success payload is read field by field
 * into the response builder by deserializeStartSchemaCreationOperationBody, and the builder is
 * then corrected and built.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.SchemaStatus
import aws.sdk.kotlin.services.appsync.model.StartSchemaCreationResponse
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

internal class StartSchemaCreationOperationDeserializer : HttpDeserializer.NonStreaming<StartSchemaCreationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartSchemaCreationResponse {
        // Because the error path returns Nothing, the builder code below runs only for success
        // statuses.
        if (!call.response.status.isSuccess()) throwStartSchemaCreationError(context, call, payload)
        val builder = StartSchemaCreationResponse.Builder()
        // A null payload leaves every builder field unset before correctErrors and build.
        if (payload != null) {
            deserializeStartSchemaCreationOperationBody(builder, payload)
        }
        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwStartSchemaCreationError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    // The response is rebuilt around the payload bytes so that the per-code deserializers and the
    // error metadata read the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a generic AppSyncException wrapping the cause is thrown,
    // with null error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = AppSyncException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Each known error code selects its own typed deserializer. Any other code, including a null
    // one, falls back to a base AppSyncException carrying the server's message.
    val ex: AppSyncException = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, the fallback included, before it is
    // thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeStartSchemaCreationOperationBody(builder: StartSchemaCreationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read in whatever order they arrive until findNextFieldIndex returns null at
        // the end of the object. Unknown keys are passed over with skipValue, so extra fields in
        // the response do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The status string is mapped through SchemaStatus.fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = SchemaStatus.fromValue(deserializeString())

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
