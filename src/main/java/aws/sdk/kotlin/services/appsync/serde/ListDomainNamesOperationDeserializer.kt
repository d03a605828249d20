/*
 * Reads the HTTP reply of the list-domain-names call into a ListDomainNamesResponse, or throws an
 * AppSyncException. A non-success status is sent to throwListDomainNamesError, which never
 * returns. That function parses the error code and picks a typed exception, or a generic one when
 * the code is unknown. On success, deserializeListDomainNamesOperationBody fills the builder from
 * the JSON body, then correctErrors runs before build.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.DomainNameConfig
import aws.sdk.kotlin.services.appsync.model.ListDomainNamesResponse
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

class ListDomainNamesOperationDeserializer : HttpDeserializer.NonStreaming<ListDomainNamesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDomainNamesResponse {
        val response = call.response
        // Because the error function's return type is Nothing, everything below runs only for
        // success statuses.
        if (!response.status.isSuccess()) {
            throwListDomainNamesError(context, call, payload)
        }

        val builder = ListDomainNamesResponse.Builder()
        // With no payload, the builder keeps both fields unset.
        if (payload != null) deserializeListDomainNamesOperationBody(builder, payload)
        
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListDomainNamesError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The copied call carries the payload as its response body, so each typed deserializer and
    // setAseErrorMetadata can read it.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // If the code and message cannot be parsed from the headers and body, a generic
        // AppSyncException is thrown with the parse error as cause and null details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val baseEx = AppSyncException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(baseEx, wrappedCall.response, null)
        throw baseEx
    }
    // Each known code has its own branch that builds the typed exception, attaches metadata and
    // throws. When no branch matches, control falls through to the generic exception below.
    when (errorDetails.code) {
        "AccessDeniedException" -> {
            val baseEx = AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseEx, wrappedResponse, errorDetails)
            throw baseEx
        }
        "BadRequestException" -> {
            val baseEx = BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseEx, wrappedResponse, errorDetails)
            throw baseEx
        }
        "InternalFailureException" -> {
            val baseEx = InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseEx, wrappedResponse, errorDetails)
            throw baseEx
        }
    }
    // Reached only when the code matches none of the three branches; the parsed message becomes
    // the exception text.
    val baseEx = AppSyncException(errorDetails.message)
    setAseErrorMetadata(baseEx, wrappedResponse, errorDetails)
    throw baseEx
}

/**
 * Walks the top-level JSON object, filling domainNameConfigs and nextToken on the builder. Fields
 * may appear in any order, and unknown names are skipped with skipValue.
 */
internal fun deserializeListDomainNamesOperationBody(builder: ListDomainNamesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DOMAINNAMECONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("domainNameConfigs"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOMAINNAMECONFIGS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The label names the loop that break@loop leaves once findNextFieldIndex reports no more
        // fields.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DOMAINNAMECONFIGS_DESCRIPTOR.index -> builder.domainNameConfigs =
                    deserializer.deserializeList(DOMAINNAMECONFIGS_DESCRIPTOR) {
                        val col0 = mutableListOf<DomainNameConfig>()
                        while (hasNextElement()) {
                            // A null entry in domainNameConfigs aborts the whole read with a
                            // DeserializationException instead of being skipped.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'domainNameConfigs'.")
                            val el0 = deserializeDomainNameConfigDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                // nextToken is read as a plain string; the same value is then ready to be sent
                // back as the nextToken query parameter of the next page request.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
