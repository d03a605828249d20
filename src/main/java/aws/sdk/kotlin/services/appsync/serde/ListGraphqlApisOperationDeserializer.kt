/*
 * Turns the HTTP reply of the ListGraphqlApis call into either a ListGraphqlApisResponse or a
 * thrown exception. deserialize checks the status first. Any non-success status goes to
 * throwListGraphqlApisError, which returns Nothing, so body parsing runs only for successful
 * replies. The error path reads the restJson1 error code and hands the payload to the matching
 * exception deserializer. The success path reads the JSON object's fields into a response builder
 * through deserializeListGraphqlApisOperationBody.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.GraphqlApi
import aws.sdk.kotlin.services.appsync.model.ListGraphqlApisResponse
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

class ListGraphqlApisOperationDeserializer : HttpDeserializer.NonStreaming<ListGraphqlApisResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListGraphqlApisResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwListGraphqlApisError(context, call, payload)
        }

        val builder = ListGraphqlApisResponse.Builder()
        // A null payload leaves every builder field unset, but the builder is still finished and
        // built, so a success reply with no body yields an empty response rather than an error.
        if (payload != null) {
            deserializeListGraphqlApisOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListGraphqlApisError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the payload that was already read, so the exception
    // deserializers and the error metadata get the body bytes through wrappedCall and
    // wrappedResponse.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, the caller gets a generic AppSyncException with the
        // parse failure as its cause, and null is passed in place of error details.
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Map known error codes to their modeled exceptions; anything else becomes a generic AppSyncException
    when (errorDetails.code) {
        "UnauthorizedException" -> {
            val deserializer = UnauthorizedExceptionDeserializer()
            val err = deserializer.deserialize(context, wrappedCall, payload)
            throw err.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        }
        "InternalFailureException" -> {
            val deserializer = InternalFailureExceptionDeserializer()
            val err = deserializer.deserialize(context, wrappedCall, payload)
            throw err.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        }
        "BadRequestException" -> {
            val deserializer = BadRequestExceptionDeserializer()
            val err = deserializer.deserialize(context, wrappedCall, payload)
            throw err.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        }
    }

    // Codes are matched as exact strings, so any code not listed above falls through to here, for
    // example "NotFoundException", which only the resolver listing maps. It then becomes a plain
    // AppSyncException carrying the parsed message.
    throw AppSyncException(errorDetails.message)
        .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}

internal fun deserializeListGraphqlApisOperationBody(builder: ListGraphqlApisResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // Each descriptor's index, which findNextFieldIndex reports, comes from registering it on
    // OBJ_DESCRIPTOR below. Payload keys with other names match neither descriptor and are
    // skipped.
    val GRAPHQLAPIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("graphqlApis"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GRAPHQLAPIS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Fields are read in whatever order the JSON gives them, until findNextFieldIndex
            // returns null at the end of the object.
            when (findNextFieldIndex()) {
                GRAPHQLAPIS_DESCRIPTOR.index -> {
                    // A present but empty array still sets graphqlApis to an empty list, while an
                    // absent key leaves it unset.
                    val col0 = mutableListOf<GraphqlApi>()
                    deserializer.deserializeList(GRAPHQLAPIS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null array element aborts the whole parse. For example, [{...},
                            // null] throws DeserializationException instead of returning one item.
                            if (nextHasValue()) {
                                val el0 = deserializeGraphqlApiDocument(deserializer)
                                col0.add(el0)
                            } else throw DeserializationException("Invalid server response, missing required field from 'graphqlApis'.")
                        }
                    }
                    builder.graphqlApis = col0
                }
                
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
