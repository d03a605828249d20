/*
 * Turns the HTTP reply of GetSourceApiAssociation into a response or a thrown AppSync error. On
 * success, deserializeGetSourceApiAssociationOperationBody parses the optional body and fills the
 * builder's single sourceApiAssociation field. On failure, throwGetSourceApiAssociationError reads
 * the restJson1 error envelope, chooses a typed exception by its code and attaches metadata. The
 * error function returns Nothing, so the two paths never mix.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.GetSourceApiAssociationResponse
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

internal class GetSourceApiAssociationOperationDeserializer : HttpDeserializer.NonStreaming<GetSourceApiAssociationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSourceApiAssociationResponse {
        if (!call.response.status.isSuccess()) throwGetSourceApiAssociationError(context, call, payload)

        val builder = GetSourceApiAssociationResponse.Builder()
        // A null payload skips body parsing entirely, so the response is built with
        // sourceApiAssociation unassigned rather than failing.
        if (payload != null) {
            deserializeGetSourceApiAssociationOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetSourceApiAssociationError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // The headers are passed along with the payload because the restJson1 error code can be
        // carried in a header as well as in the body.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex)
            .apply { setAseErrorMetadata(this, wrappedCall.response, null) }
    }

    // This operation maps four codes. ConcurrentModificationException, which the DeleteApiCache
    // path handles, is not among them and falls to the generic AppSyncException here.
    val ex: AppSyncException = when (errorDetails.code) {
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

    // Metadata from the wrapped response and the parsed details is attached just before the throw,
    // whether the exception is typed or generic.
    throw ex.apply {
        setAseErrorMetadata(this, wrappedResponse, errorDetails)
    }
}

internal fun deserializeGetSourceApiAssociationOperationBody(builder: GetSourceApiAssociationResponse.Builder, payload: ByteArray) {
    // The body gets its own JSON deserializer over the whole payload. The outer object is expected
    // to hold sourceApiAssociation as a nested object, which its document reader consumes.
    val deserializer = JsonDeserializer(payload)
    val SOURCEAPIASSOCIATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("sourceApiAssociation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SOURCEAPIASSOCIATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                SOURCEAPIASSOCIATION_DESCRIPTOR.index -> builder.sourceApiAssociation = deserializeSourceApiAssociationDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
