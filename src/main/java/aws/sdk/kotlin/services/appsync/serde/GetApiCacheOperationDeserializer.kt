/*
 * Turns the HTTP response of the GetApiCache call into either a GetApiCacheResponse or a thrown
 * exception. The deserializer class checks the status first. A non-success status goes to
 * throwGetApiCacheError, which never returns. A successful body goes to
 * deserializeGetApiCacheOperationBody, which fills the response builder. The error path reads the
 * restJson1 error code, picks the matching exception deserializer and attaches response metadata
 * before throwing.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.GetApiCacheResponse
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

internal class GetApiCacheOperationDeserializer : HttpDeserializer.NonStreaming<GetApiCacheResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetApiCacheResponse {
        // throwGetApiCacheError returns Nothing, so for a non-success status none of the lines
        // below run, and the body is read as a response only on success.
        if (!call.response.status.isSuccess()) throwGetApiCacheError(context, call, payload)

        val builder = GetApiCacheResponse.Builder()
        // A null payload skips body parsing and leaves the builder as created, but correctErrors
        // and build still run.
        if (payload != null) {
            deserializeGetApiCacheOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetApiCacheError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body has already been read into bytes, so the response is rewrapped around them and the
    // call is copied, giving each exception deserializer a call whose body it can read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error headers or body cannot be parsed, the thrown AppSyncException still carries the
    // response metadata, with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Codes are compared as exact strings; any other code falls back to a plain AppSyncException
    // built from the parsed message.
    val exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeGetApiCacheOperationBody(builder: GetApiCacheResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val APICACHE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("apiCache"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APICACHE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object, and
        // unknown keys are skipped, so {"apiCache":{...},"x":1} sets apiCache and ignores x.
        loop@while (true) {
            when (findNextFieldIndex()) {
                APICACHE_DESCRIPTOR.index -> builder.apiCache = deserializeApiCacheDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
