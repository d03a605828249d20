/*
 * Turns the HTTP response of a ListFunctions call into either a ListFunctionsResponse or a thrown
 * exception. The deserializer class checks the status first and sends any non-success status to
 * throwListFunctionsError, which never returns, so the body parser runs only on success. The error
 * path reads the restJson1 error code and picks a specific exception deserializer for four known
 * codes, falling back to a generic AppSyncException. The success path reads the JSON body field by
 * field into the response builder.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.FunctionConfiguration
import aws.sdk.kotlin.services.appsync.model.ListFunctionsResponse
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

internal class ListFunctionsOperationDeserializer : HttpDeserializer.NonStreaming<ListFunctionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListFunctionsResponse {
        // throwListFunctionsError returns Nothing, so a failed status never reaches the builder
        // below.
        if (!call.response.status.isSuccess()) {
            throwListFunctionsError(context, call, payload)
        }
        val builder = ListFunctionsResponse.Builder()
        // A null payload leaves the builder empty instead of failing; correctErrors still runs
        // before build on whatever was read.
        if (payload != null) {
            deserializeListFunctionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListFunctionsError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The payload is reattached to a copy of the call, so the specific exception deserializers and
    // the error metadata work from a response that carries the already-read body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val baseEx = AppSyncException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(baseEx, wrappedCall.response, null)
        throw baseEx
    }
    when (errorDetails.code) {
        "InternalFailureException" -> {
            val baseEx = InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseEx, wrappedResponse, errorDetails)
            throw baseEx
        }
        "BadRequestException" -> {
            val baseEx = BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseEx, wrappedResponse, errorDetails)
            throw baseEx
        }
        "NotFoundException" -> {
            val baseEx = NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseEx, wrappedResponse, errorDetails)
            throw baseEx
        }
        "UnauthorizedException" -> {
            val baseEx = UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseEx, wrappedResponse, errorDetails)
            throw baseEx
        }
    }
    // Any code not matched above, including a missing code, falls through to a generic
    // AppSyncException built from the parsed message.
    val baseEx = AppSyncException(errorDetails.message)
    setAseErrorMetadata(baseEx, wrappedResponse, errorDetails)
    throw baseEx
}

internal fun deserializeListFunctionsOperationBody(builder: ListFunctionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val FUNCTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("functions"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FUNCTIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read in whatever order the JSON gives them; findNextFieldIndex returns null
        // at the end of the object, which ends the loop, and unknown fields are skipped.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                FUNCTIONS_DESCRIPTOR.index -> builder.functions =
                    deserializer.deserializeList(FUNCTIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<FunctionConfiguration>()
                        while (hasNextElement()) {
                            // A null element in the functions array is rejected, so the list holds
                            // only deserialized FunctionConfiguration values.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'functions'.")
                            val el0 = deserializeFunctionConfigurationDocument(deserializer)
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
