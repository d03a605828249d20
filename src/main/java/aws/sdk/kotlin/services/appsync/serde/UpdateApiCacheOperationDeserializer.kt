/*
 * Turns the HTTP response of the UpdateApiCache call into either an UpdateApiCacheResponse or a
 * thrown AppSync exception. The class checks the status first. Failures go to
 * throwUpdateApiCacheError, which reads the restJson1 error code and passes the call to the
 * matching per-error deserializer. Successes build a response whose only field, apiCache, is
 * filled by deserializeUpdateApiCacheOperationBody. The payload arrives already read as a byte
 * array, and both paths work from that array.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.UpdateApiCacheResponse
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

internal class UpdateApiCacheOperationDeserializer : HttpDeserializer.NonStreaming<UpdateApiCacheResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateApiCacheResponse {
        val response = call.response

        // Any non-2xx status leaves here, because throwUpdateApiCacheError returns Nothing, so the
        // builder below is reached only on success.
        if (!response.status.isSuccess()) {
            throwUpdateApiCacheError(context, call, payload)
        }

        val builder = UpdateApiCacheResponse.Builder()
        // A missing body is not an error: the response is still built, with apiCache left unset.
        if (payload != null) {
            deserializeUpdateApiCacheOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateApiCacheError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The per-error deserializers get a copy of the call whose response is backed by the payload
    // bytes, so they read the same bytes as the error-code lookup below.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the code and message cannot be parsed, a generic AppSyncException wraps the cause and
        // gets response metadata with no error details.
        val e = AppSyncException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Unknown codes fall back to a plain AppSyncException carrying the parsed message, so a code
    // such as "ThrottlingException" lands in the else branch.
    val exception = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

    // Metadata is attached after the when, so every branch, including the fallback, carries the
    // response and the parsed error details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeUpdateApiCacheOperationBody(builder: UpdateApiCacheResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val APICACHE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("apiCache"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APICACHE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // findNextFieldIndex yields null at the end of the object, and keys this response does
            // not model are skipped, so {"apiCache":{...},"extra":1} sets apiCache and ignores
            // extra.
            when (findNextFieldIndex()) {
                APICACHE_DESCRIPTOR.index -> builder.apiCache = deserializeApiCacheDocument(deserializer)
                null -> break
                else -> skipValue()
            }
        }
    }
}
