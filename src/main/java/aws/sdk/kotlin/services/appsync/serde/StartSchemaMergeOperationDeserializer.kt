/*
 * Turns the HTTP response of a schema merge call into a StartSchemaMergeResponse, or throws an
 * AppSyncException. `deserialize` checks the status first. On failure it hands off to
 * `throwStartSchemaMergeError`, which returns Nothing. On success it passes the payload to
 * `deserializeStartSchemaMergeOperationBody`, which fills the builder before it is corrected and
 * built. The error path reads the error code from the headers and payload, then chooses a typed
 * exception for that code and attaches the response metadata to it.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.SourceApiAssociationStatus
import aws.sdk.kotlin.services.appsync.model.StartSchemaMergeResponse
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
 * Deserialize HTTP responses for the RestJson1 protocol.
 */
class StartSchemaMergeOperationDeserializer : HttpDeserializer.NonStreaming<StartSchemaMergeResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartSchemaMergeResponse {
        // Any non-success status throws here, so the builder is only created for successful
        // responses.
        if (!call.response.status.isSuccess()) throwStartSchemaMergeError(context, call, payload)
        val builder = StartSchemaMergeResponse.Builder()
        // With no payload the builder stays unset but still goes through correctErrors and build.
        if (payload != null) {
            deserializeStartSchemaMergeOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwStartSchemaMergeError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    // The copied call carries the payload bytes that were already read, and both the typed error
    // deserializers and the metadata use it.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = AppSyncException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Each known code maps to its own deserializer; any other code, including a missing one,
    // becomes a plain AppSyncException with the parsed message.
    val ex: AppSyncException = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

    // Metadata is set after the exception is chosen, so typed and generic errors carry the same
    // response details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeStartSchemaMergeOperationBody(builder: StartSchemaMergeResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SOURCEAPIASSOCIATIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("sourceApiAssociationStatus"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SOURCEAPIASSOCIATIONSTATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null; unknown fields are skipped, so extra
        // keys in the response don't stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The JSON string is mapped to the enum through fromValue.
                SOURCEAPIASSOCIATIONSTATUS_DESCRIPTOR.index -> builder.sourceApiAssociationStatus = SourceApiAssociationStatus.fromValue(deserializeString())

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
