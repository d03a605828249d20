/*
 * Turns the HTTP response of the data source introspection lookup into either a response object or
 * a thrown service exception. deserialize checks the status first. On failure,
 * throwGetDataSourceIntrospectionError reads the restJson1 error code and hands off to a matching
 * exception deserializer. On success, the JSON body is read field by field into a builder, which
 * then has correctErrors applied and is built.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.DataSourceIntrospectionStatus
import aws.sdk.kotlin.services.appsync.model.GetDataSourceIntrospectionResponse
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

internal class GetDataSourceIntrospectionOperationDeserializer : HttpDeserializer.NonStreaming<GetDataSourceIntrospectionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDataSourceIntrospectionResponse {
        val response = call.response
        // The error function returns Nothing, so a non-success status never reaches the builder
        // code below.
        if (!response.status.isSuccess()) throwGetDataSourceIntrospectionError(context, call, payload)

        val builder = GetDataSourceIntrospectionResponse.Builder()

        // A null payload leaves every field unset, but the builder is still corrected and built.
        if (payload != null)
            deserializeGetDataSourceIntrospectionOperationBody(builder, payload)

        // This runs after the body has been read, so it sees every field that was set.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetDataSourceIntrospectionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the call so that the specific error deserializers below
    // can read the body again from the response.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the body cannot be parsed as a restJson1 error, a generic AppSyncException is thrown
        // with the parse failure as its cause, and its metadata is set from the response with no
        // error details.
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The error code selects one of three specific exceptions. Any other code becomes a generic
    // AppSyncException carrying the parsed message. For example, the code NotFoundException yields
    // the result of NotFoundExceptionDeserializer.
    val exception = when (errorDetails.code) {
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

    // Metadata from the wrapped response and the parsed details is attached to whichever exception
    // was chosen, then that exception is thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeGetDataSourceIntrospectionOperationBody(builder: GetDataSourceIntrospectionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call. Each field's index comes from the order of the
    // field() calls below, and those indexes are what the when branches match on.
    val INTROSPECTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("introspectionId"))
    val INTROSPECTIONRESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("introspectionResult"))
    val INTROSPECTIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("introspectionStatus"))
    val INTROSPECTIONSTATUSDETAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("introspectionStatusDetail"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INTROSPECTIONID_DESCRIPTOR)
        field(INTROSPECTIONRESULT_DESCRIPTOR)
        field(INTROSPECTIONSTATUS_DESCRIPTOR)
        field(INTROSPECTIONSTATUSDETAIL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object. Keys not
        // listed in the descriptor are skipped rather than rejected.
        loop@while (true) {
            when (findNextFieldIndex()) {
                INTROSPECTIONID_DESCRIPTOR.index -> builder.introspectionId = deserializeString()
                // The nested structure is read by a separate function that is given the same
                // deserializer, so it continues from the current position in the JSON.
                INTROSPECTIONRESULT_DESCRIPTOR.index -> builder.introspectionResult = deserializeDataSourceIntrospectionResultDocument(deserializer)
                INTROSPECTIONSTATUS_DESCRIPTOR.index -> builder.introspectionStatus = deserializeString().let { DataSourceIntrospectionStatus.fromValue(it) }
                INTROSPECTIONSTATUSDETAIL_DESCRIPTOR.index -> builder.introspectionStatusDetail = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
