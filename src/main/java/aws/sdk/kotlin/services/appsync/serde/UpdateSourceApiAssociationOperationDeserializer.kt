/*
 * Turns the HTTP result of the UpdateSourceApiAssociation call into either a response object or a
 * thrown AppSyncException. On a non-success status, the deserializer passes control to the error
 * function, which reads the restJson1 error code and chooses a matching exception deserializer.
 * Otherwise the JSON body, when present, is read field by field into a builder, and correctErrors
 * runs before build whether or not a body was read.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.UpdateSourceApiAssociationResponse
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

public class UpdateSourceApiAssociationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateSourceApiAssociationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateSourceApiAssociationResponse {
        val response = call.response
        // The error function returns Nothing, so a failed status never reaches the builder below.
        if (!response.status.isSuccess()) {
            throwUpdateSourceApiAssociationError(context, call, payload)
        }
        val builder = UpdateSourceApiAssociationResponse.Builder()
        // With a null payload, the response is built from an untouched builder.
        if (payload != null) {
            deserializeUpdateSourceApiAssociationOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateSourceApiAssociationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped call carries the payload bytes, so each per-code deserializer and the metadata
    // see the same body parsed here.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, a generic exception is still thrown, with
        // the parse failure as its cause and no error details in its metadata.
        val e = AppSyncException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Any code not listed, for example an empty or unfamiliar one, falls to a generic exception
    // that keeps only the parsed message.
    val ex: AppSyncException = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

    // Metadata is set after the switch, so every branch's exception receives it.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateSourceApiAssociationOperationBody(builder: UpdateSourceApiAssociationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Maps the JSON key sourceApiAssociation to a nested struct field.
    val SOURCEAPIASSOCIATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("sourceApiAssociation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SOURCEAPIASSOCIATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index marks the end of the object, and unknown keys are skipped rather than
            // failing the parse.
            when (findNextFieldIndex()) {
                SOURCEAPIASSOCIATION_DESCRIPTOR.index -> builder.sourceApiAssociation = deserializeSourceApiAssociationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
