/*
 * Turns the HTTP response of an UpdateDataSource call into either an UpdateDataSourceResponse or a
 * thrown exception. A non-success status goes to throwUpdateDataSourceError, which reads the body
 * once, parses the restJson1 error code and message, and picks a typed exception deserializer by
 * that code. A success body goes to deserializeUpdateDataSourceOperationBody, which fills only the
 * builder's dataSource field.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.UpdateDataSourceResponse
import aws.sdk.kotlin.services.appsync.serde.BadRequestExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.ConcurrentModificationExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.InternalFailureExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.NotFoundExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.UnauthorizedExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.deserializeDataSourceDocument
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class UpdateDataSourceOperationDeserializer : HttpDeserialize<UpdateDataSourceResponse> {
    /**
     * The builder is filled from the body, then correctErrors runs before build.
     */
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateDataSourceResponse {
        // throwUpdateDataSourceError returns Nothing, so on failure control never reaches the
        // builder below.
        if (!call.response.status.isSuccess()) throwUpdateDataSourceError(context, call)
        val builder = UpdateDataSourceResponse.Builder()
        // A null body skips parsing, so the response is built with dataSource left unset.
        call.response.body.readAll()?.let { deserializeUpdateDataSourceOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwUpdateDataSourceError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is consumed here; withPayload reattaches the bytes so the exception
    // deserializers and error metadata can still read them.
    val payload = call.response.body.readAll()
    val responseWithBody = call.response.withPayload(payload)
    val callWithBody = call.copy(response = responseWithBody)

    // If the error envelope itself cannot be parsed, a generic AppSyncException wrapping the cause
    // is thrown, with metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, responseWithBody, null)
        }
    }
    // Codes are matched exactly, so an unrecognised code falls back to a plain AppSyncException
    // carrying the parsed message.
    val exception = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, callWithBody, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, callWithBody, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, callWithBody, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, callWithBody, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, callWithBody, payload)
        else -> AppSyncException(errorDetails.message)
    }
    // Error metadata is attached to every exception chosen above, including the fallback, before
    // it is thrown.
    setAseErrorMetadata(exception, responseWithBody, errorDetails)
    throw exception
}

internal fun deserializeUpdateDataSourceOperationBody(builder: UpdateDataSourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DATASOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dataSource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASOURCE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the object's end; any key other
        // than dataSource is consumed by skipValue.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DATASOURCE_DESCRIPTOR.index -> builder.dataSource = deserializeDataSourceDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
