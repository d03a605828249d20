/*
 * Converts the HTTP response of a PutGraphqlApiEnvironmentVariables call into either a response
 * holding a string-to-string map or a thrown exception. A failure status is routed to
 * throwPutGraphqlApiEnvironmentVariablesError, which picks an exception deserializer by error
 * code, attaches metadata and throws. A success body is parsed by
 * deserializePutGraphqlApiEnvironmentVariablesOperationBody, which reads the environmentVariables
 * object entry by entry into the builder.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.PutGraphqlApiEnvironmentVariablesResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class PutGraphqlApiEnvironmentVariablesOperationDeserializer : HttpDeserializer.NonStreaming<PutGraphqlApiEnvironmentVariablesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutGraphqlApiEnvironmentVariablesResponse {
        // The error function returns Nothing, so the builder is reached only on success statuses.
        if (!call.response.status.isSuccess()) throwPutGraphqlApiEnvironmentVariablesError(context, call, payload)
        val builder = PutGraphqlApiEnvironmentVariablesResponse.Builder()
        // A missing payload leaves environmentVariables unset, not empty.
        if (payload != null) {
            deserializePutGraphqlApiEnvironmentVariablesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutGraphqlApiEnvironmentVariablesError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The payload is attached to a rebuilt response and a copied call, and these are handed to the
    // code-specific deserializers.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as an error still yields an exception, a generic
        // AppSyncException that keeps the parse failure as its cause and has metadata with null
        // details.
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Six error codes have their own deserializers. For example, "AccessDeniedException" goes to
    // AccessDeniedExceptionDeserializer, and any other code becomes an AppSyncException carrying
    // the parsed message.
    val e = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }
    // Applied to whichever exception the when produced, the fallback included, before it is
    // thrown.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializePutGraphqlApiEnvironmentVariablesOperationBody(builder: PutGraphqlApiEnvironmentVariablesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val ENVIRONMENTVARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("environmentVariables"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTVARIABLES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The bare break inside the null branch leaves this while loop, not just the when, and it
        // is the only exit.
        while (true) {
            when (findNextFieldIndex()) {
                ENVIRONMENTVARIABLES_DESCRIPTOR.index -> {
                    // The map block assigns the builder itself rather than returning a value.
                    deserializer.deserializeMap(ENVIRONMENTVARIABLES_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A JSON null value aborts the parse. For example, {"A":"1","B":null}
                            // stores A and then throws at B.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'environmentVariables'.")
                            }
                            val v0 = deserializeString()
                            // A repeated key overwrites the earlier entry, so {"A":"1","A":"2"}
                            // keeps "2".
                            map0[k0] = v0
                        }
                        // Assigned only after every entry has been read; an empty JSON object
                        // gives an empty map.
                        builder.environmentVariables = map0
                    }
                }
                null -> break
                else -> skipValue()
            }
        }
    }
}
