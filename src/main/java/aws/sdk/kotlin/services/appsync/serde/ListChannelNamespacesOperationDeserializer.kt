/*
 * Turns the HTTP response of the list-channel-namespaces call into a ListChannelNamespacesResponse
 * or a thrown AppSync exception. deserialize branches on the status code. Failures go to
 * throwListChannelNamespacesError, which always throws. Successes hand the body bytes to
 * deserializeListChannelNamespacesOperationBody, which writes channelNamespaces and nextToken into
 * a builder that deserialize then finishes. The error path also recognises NotFoundException.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.ChannelNamespace
import aws.sdk.kotlin.services.appsync.model.ListChannelNamespacesResponse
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

public class ListChannelNamespacesOperationDeserializer : HttpDeserializer.NonStreaming<ListChannelNamespacesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListChannelNamespacesResponse =
        if (!call.response.status.isSuccess()) {
            throwListChannelNamespacesError(context, call, payload)
        } else {
            val builder = ListChannelNamespacesResponse.Builder()
            // Without a payload, both fields stay unset, and the builder is still corrected and
            // built.
            if (payload != null) {
                deserializeListChannelNamespacesOperationBody(builder, payload)
            }

            // correctErrors is applied before build on every successful response.
            builder.correctErrors()
            builder.build()
        }
}

internal fun throwListChannelNamespacesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the payload that was already read, and wrappedCall carries
    // it, so each typed deserializer below receives a call whose body matches payload.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // The error code and message come from the original headers together with the payload. If
    // parsing fails, the thrown AppSyncException keeps the cause and gets response metadata with
    // null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Four codes map to typed deserializers. For example, a "NotFoundException" code produces
    // NotFoundExceptionDeserializer's result. Anything else falls back to an AppSyncException
    // holding only the parsed message.
    val ex = when (errorDetails.code) {
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

    // Error metadata is attached to the chosen exception whichever branch built it, then the
    // exception is thrown, so this function never returns normally.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListChannelNamespacesOperationBody(builder: ListChannelNamespacesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CHANNELNAMESPACES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("channelNamespaces"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELNAMESPACES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // The loop reads keys until findNextFieldIndex returns null at the end of the object. Keys
    // with no descriptor are skipped with skipValue. A body of
    // {"channelNamespaces":[],"nextToken":"n"} sets an empty list and nextToken "n".
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHANNELNAMESPACES_DESCRIPTOR.index -> builder.channelNamespaces =
                    deserializer.deserializeList(CHANNELNAMESPACES_DESCRIPTOR) {
                        val col0 = mutableListOf<ChannelNamespace>()
                        while (hasNextElement()) {
                            // Every array element must be a non-null object. A null entry throws
                            // DeserializationException, and nothing parsed so far is kept.
                            val el0 = if (nextHasValue()) { deserializeChannelNamespaceDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'channelNamespaces'.") }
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
