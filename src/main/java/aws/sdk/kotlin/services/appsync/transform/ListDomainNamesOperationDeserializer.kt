/*
 * Turns the HTTP response of the list-domain-names call into a ListDomainNamesResponse, or throws
 * an AppSyncException. deserialize checks the status first. On failure, throwListDomainNamesError
 * reads the body, parses the error envelope and picks a matching exception. On success, the body
 * bytes go to deserializeListDomainNamesOperationBody, which fills the builder from the JSON
 * before correctErrors and build run.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.DomainNameConfig
import aws.sdk.kotlin.services.appsync.model.ListDomainNamesResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListDomainNamesOperationDeserializer : HttpDeserialize<ListDomainNamesResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListDomainNamesResponse {
        val response = call.response
        // The body is not read before this check because throwListDomainNamesError reads it
        // itself. That function returns Nothing, so nothing below runs on a failed status.
        if (!response.status.isSuccess()) throwListDomainNamesError(context, call)

        val builder = ListDomainNamesResponse.Builder()
        val payload = response.body.readAll()
        // A null payload skips parsing and leaves every builder field unset, yet the response is
        // still built.
        if (payload != null) {
            deserializeListDomainNamesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws. The body is read once, and the call is copied with a response carrying those
 * bytes, so each exception deserializer and the metadata step get the same payload.
 */
internal suspend fun throwListDomainNamesError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error envelope itself cannot be parsed, a generic AppSyncException is thrown with the
    // parse failure as its cause and null error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Codes are matched as exact strings. Any other code falls back to a plain AppSyncException
    // that keeps only the parsed message.
    val ex = when (errorDetails.code) {
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message) // fallback to generic service exception
    }

    // Metadata is attached to whichever exception was chosen, so specific and generic errors carry
    // the same response details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListDomainNamesOperationBody(builder: ListDomainNamesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DOMAINNAMECONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("domainNameConfigs"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOMAINNAMECONFIGS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // Fields are read in whatever order they appear in the JSON. A null index ends the object, and
    // unknown fields are skipped rather than failing the parse.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DOMAINNAMECONFIGS_DESCRIPTOR.index -> builder.domainNameConfigs =
                    deserializer.deserializeList(DOMAINNAMECONFIGS_DESCRIPTOR) {
                        // For example, the array [a, null, b] yields a list of two configs,
                        // because null entries are consumed but never added.
                        val col0 = ArrayList<DomainNameConfig>()
                        while (hasNextElement()) {
                            // null entries are consumed and dropped
                            if (nextHasValue()) {
                                val el0 = deserializeDomainNameConfigDocument(deserializer)
                                col0.add(el0)
                                continue
                            }
                            deserializeNull()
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
