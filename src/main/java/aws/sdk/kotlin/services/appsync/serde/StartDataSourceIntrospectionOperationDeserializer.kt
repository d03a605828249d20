/*
 * Turns the HTTP response for starting a data source introspection into either a
 * StartDataSourceIntrospectionResponse or a thrown exception. The deserializer class checks the
 * status first. On failure it calls the error function, which reads the error code from the
 * headers and body and throws the matching exception type. On success it reads the JSON body into
 * a response builder. The body reader fills the introspection id, status and status detail, and
 * skips any other keys.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.DataSourceIntrospectionStatus
import aws.sdk.kotlin.services.appsync.model.StartDataSourceIntrospectionResponse
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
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

internal class StartDataSourceIntrospectionOperationDeserializer : HttpDeserializer.NonStreaming<StartDataSourceIntrospectionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartDataSourceIntrospectionResponse {
        val response = call.response
        // throwStartDataSourceIntrospectionError returns Nothing, so for any non-success status
        // the code below never runs.
        if (!response.status.isSuccess()) {
            throwStartDataSourceIntrospectionError(context, call, payload)
        }

        val builder = StartDataSourceIntrospectionResponse.Builder()

        // A null payload on success still yields a response, built with none of the body fields
        // assigned.
        if (payload != null) {
            deserializeStartDataSourceIntrospectionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * This function always throws. It throws a specific exception when the parsed error code is one of
 * four known codes, and otherwise a generic AppSyncException carrying the parsed message.
 */
internal fun throwStartDataSourceIntrospectionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped response pairs the original response with the payload bytes. The copied call
    // carries it so that each exception deserializer reads the body from it.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // Error details come from the response headers and the payload together. Any exception raised
    // while parsing them is rethrown as an AppSyncException with the original as its cause.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // The parse failed, so there are no error details to attach; the metadata is set from the
        // response alone.
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).apply { setAseErrorMetadata(this, wrappedCall.response, null) }
    }
    // Codes are compared as exact strings. A code outside these four, or no code at all, falls
    // through to the generic exception below.
    when (errorDetails.code) {
        "UnauthorizedException" -> {
            val exception = UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            // Each thrown exception gets error metadata from the wrapped response and the parsed
            // details, so the caller sees the same response information whichever branch throws.
            throw exception.apply { setAseErrorMetadata(this, wrappedResponse, errorDetails) }
        }
        "InternalFailureException" -> {
            val exception = InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
            throw exception.apply { setAseErrorMetadata(this, wrappedResponse, errorDetails) }
        }
        "BadRequestException" -> {
            val exception = BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            throw exception.apply { setAseErrorMetadata(this, wrappedResponse, errorDetails) }
        }
        "NotFoundException" -> {
            val exception = NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            throw exception.apply { setAseErrorMetadata(this, wrappedResponse, errorDetails) }
        }
    }
    val exception = AppSyncException(errorDetails.message)
    throw exception.apply { setAseErrorMetadata(this, wrappedResponse, errorDetails) }
}

@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "UNUSED_VARIABLE", "UNCHECKED_CAST", "ControlFlowWithEmptyBody")
internal fun deserializeStartDataSourceIntrospectionOperationBody(builder: StartDataSourceIntrospectionResponse.Builder, payload: ByteArray) {
  // A fresh JSON deserializer reads the whole payload as one object. The fields go into the
  // builder passed in, so the caller decides when to build.
  val deserializer = JsonDeserializer(payload)
        val INTROSPECTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("introspectionId"))
        val INTROSPECTIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("introspectionStatus"))
        val INTROSPECTIONSTATUSDETAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("introspectionStatusDetail"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(INTROSPECTIONID_DESCRIPTOR)
            field(INTROSPECTIONSTATUS_DESCRIPTOR)
            field(INTROSPECTIONSTATUSDETAIL_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    INTROSPECTIONID_DESCRIPTOR.index -> builder.introspectionId = deserializeString()
                    // The status string is converted with DataSourceIntrospectionStatus.fromValue
                    // before being stored.
                    INTROSPECTIONSTATUS_DESCRIPTOR.index -> builder.introspectionStatus = deserializeString().let { DataSourceIntrospectionStatus.fromValue(it) }
                    INTROSPECTIONSTATUSDETAIL_DESCRIPTOR.index -> builder.introspectionStatusDetail = deserializeString()
                    // A null index ends the object. Any other unregistered key is skipped, so
                    // extra keys in the body do not break the read.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
}
