/*
 * Turns the HTTP reply of the ListResolversByFunction call into either a
 * ListResolversByFunctionResponse or a thrown exception. A non-success status always goes to
 * throwListResolversByFunctionError, which returns Nothing, so body parsing runs only for
 * successful replies. That error path parses the restJson1 error, picks one of four modeled
 * exception deserializers by code, and falls back to a generic AppSyncException. On success,
 * deserializeListResolversByFunctionOperationBody fills the builder's nextToken and resolvers from
 * the JSON object before the response is built.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.ListResolversByFunctionResponse
import aws.sdk.kotlin.services.appsync.model.Resolver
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

class ListResolversByFunctionOperationDeserializer : HttpDeserializer.NonStreaming<ListResolversByFunctionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListResolversByFunctionResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwListResolversByFunctionError(context, call, payload)
        }

        val builder = ListResolversByFunctionResponse.Builder()
        // With a null payload nothing is read, so nextToken and resolvers stay unset, yet a
        // response is still built and returned.
        if (payload != null) {
            deserializeListResolversByFunctionOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListResolversByFunctionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the already-read payload in its response, so each exception
    // deserializer below is given both the wrapped call and the raw bytes.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An error body that is not valid restJson1 becomes an AppSyncException that wraps the
        // parse failure, with no error details passed along.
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
        "NotFoundException" -> {
            // Unlike the graphqlApis listing, this operation maps NotFoundException to its own
            // modeled exception.
            val deserializer = NotFoundExceptionDeserializer()
            val err = deserializer.deserialize(context, wrappedCall, payload)
            throw err.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        }
    }

    // Any code outside the four exact strings above, or a code missing from the error, ends here
    // as a generic AppSyncException built from the parsed message.
    throw AppSyncException(errorDetails.message)
        .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}

internal fun deserializeListResolversByFunctionOperationBody(builder: ListResolversByFunctionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // Registering these descriptors on OBJ_DESCRIPTOR gives each one the index that
    // findNextFieldIndex matches in the loop. Any other key in the object is skipped.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val RESOLVERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resolvers"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(RESOLVERS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // The loop accepts the fields in any order and stops only when findNextFieldIndex
            // returns null at the end of the object.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                RESOLVERS_DESCRIPTOR.index -> {
                    // A fresh list is built for each occurrence of the key, so "resolvers": []
                    // sets an empty list, and an absent key leaves resolvers unset.
                    val col0 = mutableListOf<Resolver>()
                    deserializer.deserializeList(RESOLVERS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Every element must be a non-null object. A null entry such as [null]
                            // throws DeserializationException, and no partial list is kept.
                            if (nextHasValue()) {
                                val el0 = deserializeResolverDocument(deserializer)
                                col0.add(el0)
                            } else throw DeserializationException("Invalid server response, missing required field from 'resolvers'.")
                        }
                    }
                    builder.resolvers = col0
                }
                
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
