/*
 * Converts the HTTP response of a ListSourceApiAssociations call into either a response object or
 * a thrown exception. deserialize checks the status first. A failure status goes to
 * throwListSourceApiAssociationsError, which never returns. A success body is parsed by
 * deserializeListSourceApiAssociationsOperationBody into nextToken and a list of summaries, and
 * each summary is built by deserializeSourceApiAssociationSummaryDocument. On the error path the
 * parsed error code selects a code-specific exception deserializer, with AppSyncException as the
 * fallback. Error metadata is attached before the exception is thrown.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.ListSourceApiAssociationsResponse
import aws.sdk.kotlin.services.appsync.model.SourceApiAssociationSummary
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

internal class ListSourceApiAssociationsOperationDeserializer : HttpDeserializer.NonStreaming<ListSourceApiAssociationsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSourceApiAssociationsResponse {
        // The error function returns Nothing, so the code below runs only for success statuses.
        if (!call.response.status.isSuccess()) throwListSourceApiAssociationsError(context, call, payload)

        val builder = ListSourceApiAssociationsResponse.Builder()
        // A success response with no payload yields a response whose members are all unset.
        if (payload != null) {
            deserializeListSourceApiAssociationsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListSourceApiAssociationsError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The response is rebuilt with the payload bytes, and the call is copied around it. The copied
    // call is what every code-specific deserializer below receives.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // The error code and message are taken from the response headers and payload together.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as an error becomes a generic AppSyncException with the
        // parse failure as its cause. Metadata is set with null details because none were parsed.
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex)
            .apply {
                setAseErrorMetadata(this, wrappedCall.response, null)
            }
    }

    // A code-specific deserializer is chosen by error code. For example, "NotFoundException" goes
    // to NotFoundExceptionDeserializer, while an unlisted code such as
    // "ConcurrentModificationException" falls to the else branch with the parsed message.
    val ex = when (errorDetails.code) {
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> AppSyncException(errorDetails.message)
    }.apply {
        // Runs on the result of every branch, the fallback included, so each thrown exception
        // carries the response and error details.
        setAseErrorMetadata(this, wrappedResponse, errorDetails)
    }

    throw ex
}

@Suppress("UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER")
internal fun deserializeListSourceApiAssociationsOperationBody(
    builder: ListSourceApiAssociationsResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val SOURCEAPIASSOCIATIONSUMMARIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("sourceApiAssociationSummaries"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SOURCEAPIASSOCIATIONSUMMARIES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // The list is built in full and then assigned to the builder in one step; an empty
                // JSON array gives an empty list.
                SOURCEAPIASSOCIATIONSUMMARIES_DESCRIPTOR.index -> builder.sourceApiAssociationSummaries =
                    deserializer.deserializeList(SOURCEAPIASSOCIATIONSUMMARIES_DESCRIPTOR) {
                        val col0 = mutableListOf<SourceApiAssociationSummary>()
                        // Elements are read until the array ends. A JSON null element aborts the
                        // whole parse instead of being dropped, so [{...}, null] throws on the
                        // second element.
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                // Each element is a nested object parsed by its own document
                                // reader, which consumes the element's keys up to its closing
                                // brace.
                                deserializeSourceApiAssociationSummaryDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'sourceApiAssociationSummaries'.")
                            }
                            col0.add(el0)
                        }
                        // The collected list is the value of the deserializeList block and becomes
                        // the builder field.
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
