/*
 * Turns the HTTP response of the merged-API disassociation call into either a response object or a
 * thrown exception. deserialize checks the status first. A failure goes to
 * throwDisassociateMergedGraphqlApiError, which reads the body once, parses a restJson1 error code
 * and maps it to a typed exception. A success reads the body and passes it to
 * deserializeDisassociateMergedGraphqlApiOperationBody, which fills the builder's single status
 * field before correctErrors and build run.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.DisassociateMergedGraphqlApiResponse
import aws.sdk.kotlin.services.appsync.model.SourceApiAssociationStatus
import aws.sdk.kotlin.services.appsync.serde.BadRequestExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.ConcurrentModificationExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.InternalFailureExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.NotFoundExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.UnauthorizedExceptionDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class DisassociateMergedGraphqlApiOperationDeserializer : HttpDeserialize<DisassociateMergedGraphqlApiResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DisassociateMergedGraphqlApiResponse {
        // The error function returns Nothing, so a failed status never reaches the builder below.
        if (!call.response.status.isSuccess()) {
            throwDisassociateMergedGraphqlApiError(context, call)
        }

        val builder = DisassociateMergedGraphqlApiResponse.Builder()
        val payload = call.response.body.readAll()
        // An absent body skips parsing and leaves sourceApiAssociationStatus unset when
        // correctErrors runs.
        if (payload != null) {
            deserializeDisassociateMergedGraphqlApiOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

internal suspend fun throwDisassociateMergedGraphqlApiError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is read once into bytes and wrapped back into the response, so the per-code
    // deserializers and the error metadata can read the same payload again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A body that fails to parse as a restJson1 error becomes a generic AppSyncException that
    // carries the parse failure as its cause and no parsed details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex)
            .apply { setAseErrorMetadata(this, wrappedResponse, null) }
    }

    // The error code picks the typed exception; any other code, or a null one, falls back to
    // AppSyncException with the parsed message.
    val exception = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, the fallback included, before it is
    // thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDisassociateMergedGraphqlApiOperationBody(builder: DisassociateMergedGraphqlApiResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // Descriptors are rebuilt on each call; sourceApiAssociationStatus is the only known field,
    // and its JSON value is read as a string and mapped through fromValue.
    val SOURCEAPIASSOCIATIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("sourceApiAssociationStatus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SOURCEAPIASSOCIATIONSTATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the object has ended and stops the loop; unknown keys are
            // skipped, so extra fields do not fail parsing.
            when (findNextFieldIndex()) {
                SOURCEAPIASSOCIATIONSTATUS_DESCRIPTOR.index -> builder.sourceApiAssociationStatus = SourceApiAssociationStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
