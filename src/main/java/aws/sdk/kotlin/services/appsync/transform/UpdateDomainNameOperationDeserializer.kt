/*
 * Turns the HTTP response of an UpdateDomainName call into either an UpdateDomainNameResponse or a
 * thrown exception. deserialize checks the status first. A non-success status goes to
 * throwUpdateDomainNameError, which never returns. On success, the whole body is read and
 * deserializeUpdateDomainNameOperationBody fills a builder from it. Error handling reads the body
 * once, picks an exception deserializer by error code, and attaches error metadata before
 * throwing.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.UpdateDomainNameResponse
import aws.sdk.kotlin.services.appsync.serde.AccessDeniedExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.BadRequestExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.ConcurrentModificationExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.InternalFailureExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.NotFoundExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.deserializeDomainNameConfigDocument
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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

class UpdateDomainNameOperationDeserializer : HttpDeserialize<UpdateDomainNameResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateDomainNameResponse {
        val response = call.response
        // throwUpdateDomainNameError returns Nothing, so on a non-success status the builder below
        // is never created.
        if (!response.status.isSuccess()) throwUpdateDomainNameError(context, call)
        val builder = UpdateDomainNameResponse.Builder()
        val payload = response.body.readAll()
        // A null body leaves the builder empty, and correctErrors and build still run.
        if (payload != null) {
            deserializeUpdateDomainNameOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwUpdateDomainNameError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here. wrappedResponse carries these bytes and wrappedCall carries
    // wrappedResponse, so the exception deserializers and the metadata get the payload instead of
    // the already-read stream.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error cannot be parsed, the parse failure becomes the cause of a generic
        // AppSyncException, and its metadata has no error details.
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).apply {
            setAseErrorMetadata(this, wrappedResponse, null)
        }
    }
    // For example, code "NotFoundException" goes to NotFoundExceptionDeserializer, and any code
    // not listed yields a plain AppSyncException with the parsed message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }
    // Metadata is set on whichever exception was chosen, including the generic fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateDomainNameOperationBody(builder: UpdateDomainNameResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DOMAINNAMECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("domainNameConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOMAINNAMECONFIG_DESCRIPTOR)
    }
    // Reads fields until findNextFieldIndex returns null. For {"domainNameConfig":{...},"other":1}
    // it fills domainNameConfig and skips "other", while {} leaves the builder untouched.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DOMAINNAMECONFIG_DESCRIPTOR.index -> builder.domainNameConfig = deserializeDomainNameConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
