/*
 * Turns the HTTP response of the list-APIs call into either a ListApisResponse or a thrown AppSync
 * exception. deserialize checks the status code first. A failed call goes to throwListApisError,
 * which never returns. A successful call passes its raw body bytes to
 * deserializeListApisOperationBody, which fills a builder that deserialize then finishes.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.Api
import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.ListApisResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class ListApisOperationDeserializer : HttpDeserializer.NonStreaming<ListApisResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListApisResponse =
        if (!call.response.status.isSuccess()) {
            throwListApisError(context, call, payload)
        } else {
            val builder = ListApisResponse.Builder()
            // A null payload leaves apis and nextToken unset, but a response is still built.
            if (payload != null) {
                deserializeListApisOperationBody(builder, payload)
            }

            // correctErrors runs on every success path, with or without a body, and always before
            // build.
            builder.correctErrors()
            builder.build()
        }
}

internal fun throwListApisError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The already-read body is attached back onto the response, so the typed error deserializers
    // and the error metadata work from the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body cannot be parsed as a restJson1 error, an AppSyncException wrapping the parse
    // failure is thrown instead, with metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The error code picks a typed deserializer; for example, "BadRequestException" yields
    // BadRequestExceptionDeserializer's result. Any unlisted code becomes a plain AppSyncException
    // carrying the parsed message.
    val ex = when (errorDetails.code) {
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, just before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListApisOperationBody(builder: ListApisResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val APIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("apis"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APIS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // Each pass reads one key. Known keys map to descriptor indices, null marks the end of the
    // object, and unknown keys are skipped. For example, {"apis":[{…}],"nextToken":"t","x":1}
    // gives one Api and nextToken "t", and x is ignored.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                APIS_DESCRIPTOR.index -> builder.apis =
                    deserializer.deserializeList(APIS_DESCRIPTOR) {
                        val col0 = mutableListOf<Api>()
                        while (hasNextElement()) {
                            // A JSON null inside the apis array aborts the whole parse rather than
                            // being dropped.
                            val el0 = if (nextHasValue()) { deserializeApiDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'apis'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
