/*
 * Turns the HTTP response of a CreateDomainName call into a CreateDomainNameResponse, or throws an
 * AppSync exception. deserialize checks the status first. Any non-success status goes to
 * throwCreateDomainNameError, which reads the body once, parses it as a restJson1 error and picks
 * an exception deserializer by error code. On success, the body bytes go to
 * deserializeCreateDomainNameOperationBody, which fills the builder's domainNameConfig. The
 * builder is then corrected and built.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.CreateDomainNameResponse
import aws.sdk.kotlin.services.appsync.serde.AccessDeniedExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.BadRequestExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.InternalFailureExceptionDeserializer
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

internal class CreateDomainNameOperationDeserializer : HttpDeserialize<CreateDomainNameResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateDomainNameResponse {
        val response = call.response
        // throwCreateDomainNameError returns Nothing, so the code below runs only for success
        // statuses.
        if (!response.status.isSuccess()) throwCreateDomainNameError(context, call)

        val builder = CreateDomainNameResponse.Builder()
        val payload = response.body.readAll()
        // With no body, the builder keeps its defaults and goes straight to correctErrors.
        if (payload != null) {
            deserializeCreateDomainNameOperationBody(builder, payload)
        }

        // Runs on every success path, after any body fields are copied in and before build.
        builder.correctErrors()

        return builder.build()
    }
}

internal suspend fun throwCreateDomainNameError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read into memory once. wrappedResponse and wrappedCall carry those bytes, so the
    // error parser, the exception deserializers and the metadata all see the same payload.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val error = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Only three codes map to typed exceptions; any other code, such as an unlisted service error,
    // becomes a plain AppSyncException with the parsed message.
    val ex = when (error.code) {
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(error.message)
    }
    // Metadata is attached to whichever exception was chosen, including the generic fallback.
    setAseErrorMetadata(ex, wrappedResponse, error)
    throw ex
}

internal fun deserializeCreateDomainNameOperationBody(builder: CreateDomainNameResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Only domainNameConfig is a known field; the descriptors are rebuilt on each call.
    val DOMAINNAMECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("domainNameConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
      field(DOMAINNAMECONFIG_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object;
        // unrecognised keys are skipped rather than failing the parse.
        loop@while (true) {
          when (findNextFieldIndex()) {
            DOMAINNAMECONFIG_DESCRIPTOR.index -> { builder.domainNameConfig = deserializeDomainNameConfigDocument(deserializer) }

            null -> break@loop

            else -> skipValue()
          }
        }
      }
  }
