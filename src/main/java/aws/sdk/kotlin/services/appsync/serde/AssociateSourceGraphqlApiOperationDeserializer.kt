/*
 * Turns the HTTP reply of the AssociateSourceGraphqlApi call into either a response object or a
 * thrown exception. deserialize checks the status first: a failure goes to
 * throwAssociateSourceGraphqlApiError, which reads the restJson1 error code and picks a typed
 * exception to throw. On success, deserializeAssociateSourceGraphqlApiOperationBody fills a
 * response builder from the JSON body, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.AssociateSourceGraphqlApiResponse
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

class AssociateSourceGraphqlApiOperationDeserializer : HttpDeserializer.NonStreaming<AssociateSourceGraphqlApiResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: kotlin.ByteArray?): AssociateSourceGraphqlApiResponse {
        val response = call.response
        // throwAssociateSourceGraphqlApiError returns Nothing, so the builder below is reached
        // only for a success status.
        if (!response.status.isSuccess()) {
            throwAssociateSourceGraphqlApiError(context, call, payload)
        }
        val builder = AssociateSourceGraphqlApiResponse.Builder()
        // A null payload leaves the builder empty, but correctErrors and build still run, so a
        // response is still returned.
        if (payload != null) {
            deserializeAssociateSourceGraphqlApiOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwAssociateSourceGraphqlApiError(context: ExecutionContext, call: HttpCall, payload: kotlin.ByteArray?): Nothing {
        // Rewraps the response with the payload bytes already read, so the error deserializers and
        // the metadata step below get a call that carries them.
        val wrappedResponse = call.response.withPayload(payload)
        val wrappedCall = call.copy(response = wrappedResponse)
        val errorDetails = try { 
            RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
        } catch (ex: kotlin.Exception) {
            val e = AppSyncException("Failed to parse response as 'restJson1' error", ex)
            setAseErrorMetadata(e, wrappedCall.response, null) // special case when we can't even read the error details
            throw e
        }
        
        // The parsed code picks the exception; for example "NotFoundException" goes to
        // NotFoundExceptionDeserializer, while an unlisted code yields a plain AppSyncException
        // carrying the parsed message.
        val ex = when (errorDetails.code) {
            
            "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            else -> AppSyncException(errorDetails.message)
            
            
        }
        
        // Metadata is attached to whichever exception was chosen, including the generic fallback,
        // and it uses the parsed error details, unlike the parse-failure case above.
        setAseErrorMetadata(ex, wrappedResponse, errorDetails)
        throw ex
    }

/**
 * Reads the reply's JSON object and sets only sourceApiAssociation on the builder, parsing its
 * nested value with deserializeSourceApiAssociationDocument.
 */
internal fun deserializeAssociateSourceGraphqlApiOperationBody(builder: AssociateSourceGraphqlApiResponse.Builder, payload: kotlin.ByteArray) {
        val deserializer = JsonDeserializer(payload)
        
        val SOURCEAPIASSOCIATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("sourceApiAssociation"))
        
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(SOURCEAPIASSOCIATION_DESCRIPTOR)
            
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            // The loop runs until findNextFieldIndex returns null at the end of the object;
            // unknown keys go through skipValue, so extra fields in the reply do not stop parsing.
            loop@while(true) {
                when(findNextFieldIndex()) {
                    SOURCEAPIASSOCIATION_DESCRIPTOR.index -> builder.sourceApiAssociation = deserializeSourceApiAssociationDocument(deserializer)
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
