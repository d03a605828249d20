/*
 * Turns the HTTP response of a create-data-source call into either a CreateDataSourceResponse or a
 * thrown AppSyncException. The deserializer class checks the status first. A non-success status
 * goes to throwCreateDataSourceError, which never returns. A success reads the JSON body through
 * deserializeCreateDataSourceOperationBody into a builder, which is then corrected and built. On
 * the error path, the restJson1 error code selects a matching exception deserializer, and response
 * metadata is attached to the exception in every case.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.CreateDataSourceResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

internal class CreateDataSourceOperationDeserializer : HttpDeserializer.NonStreaming<CreateDataSourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateDataSourceResponse {
        // throwCreateDataSourceError returns Nothing, so nothing below runs for a failing status.
        if (!call.response.status.isSuccess()) throwCreateDataSourceError(context, call, payload)
        val builder = CreateDataSourceResponse.Builder()
        // A null payload leaves every response field unset, but the builder is still corrected and
        // built.
        if (payload != null) deserializeCreateDataSourceOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateDataSourceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the response, and the call is copied around it, so the
    // per-code deserializers receive that payload with the call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, the cause is wrapped and metadata is set with
        // null error details.
        val e = AppSyncException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // An unlisted or absent code takes the else branch, a plain AppSyncException carrying only the
    // parsed message.
    val e: AppSyncException = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }
    // The parsed details are applied to whichever exception was chosen above.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeCreateDataSourceOperationBody(builder: CreateDataSourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DATASOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dataSource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASOURCE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null, and unknown keys are skipped, so
        // a body {"dataSource":{...},"extra":1} sets dataSource and passes over "extra".
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DATASOURCE_DESCRIPTOR.index -> builder.dataSource = deserializeDataSourceDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
