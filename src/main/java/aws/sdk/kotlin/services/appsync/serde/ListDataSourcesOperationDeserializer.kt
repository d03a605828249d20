/*
 * Reads the HTTP reply of the list-data-sources call into a ListDataSourcesResponse, or throws an
 * AppSyncException. The deserializer class checks the status first. A non-success status goes to
 * throwListDataSourcesError, which never returns. A success hands the raw bytes to
 * deserializeListDataSourcesOperationBody, which fills a builder field by field. correctErrors
 * runs after the body is read and before build.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.DataSource
import aws.sdk.kotlin.services.appsync.model.ListDataSourcesResponse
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

class ListDataSourcesOperationDeserializer : HttpDeserializer.NonStreaming<ListDataSourcesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDataSourcesResponse {
        val response = call.response
        // The error function returns Nothing, so the lines below run only for success statuses.
        if (!response.status.isSuccess()) {
            throwListDataSourcesError(context, call, payload)
        }

        val builder = ListDataSourcesResponse.Builder()
        // A null payload skips parsing entirely, which leaves dataSources and nextToken unset on
        // the builder.
        if (payload != null) deserializeListDataSourcesOperationBody(builder, payload)
        
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListDataSourcesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Builds a copy of the call whose response carries the payload bytes; the typed error
    // deserializers and the metadata below read from this copy.
    val responseWithPayload = call.response.withPayload(payload)
    val callWithMaybePayload = call.copy(response = responseWithPayload)
    val errorDetails = try {
        // Error code and message come from the headers and the JSON body. Any failure in that
        // parsing becomes a generic AppSyncException that keeps the parse failure as its cause and
        // carries no error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // failed to even parse the error, throw an exception for that
        val exception = AppSyncException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, callWithMaybePayload.response, null)
        throw exception
    }
    // A code not listed here yields a null deserializer rather than an exception.
    val deserializer: HttpDeserializer.NonStreaming<*>? = when (errorDetails.code) {
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer()
        "InternalFailureException" -> InternalFailureExceptionDeserializer()
        "BadRequestException" -> BadRequestExceptionDeserializer()
        "NotFoundException" -> NotFoundExceptionDeserializer()
        else -> null
    }
    // With a null deserializer the safe call gives null, so the elvis fallback builds a plain
    // AppSyncException from the parsed message.
    val exception = deserializer?.deserialize(context, callWithMaybePayload, payload) as AppSyncException?
        ?: AppSyncException(errorDetails.message) // unknown/un-modeled exceptions
    // Metadata is attached to whichever exception was chosen, using the response with the payload
    // and the parsed details.
    setAseErrorMetadata(exception, responseWithPayload, errorDetails)
    throw exception
}

/**
 * Reads the top-level JSON object field by field, matching each name against the two descriptors.
 * Fields may come in any order, and names outside the descriptors are skipped.
 */
internal fun deserializeListDataSourcesOperationBody(builder: ListDataSourcesResponse.Builder, payload: ByteArray) {
    val deserializer =  JsonDeserializer(payload)
    val DATASOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("dataSources"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASOURCES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object; that null branch is the only
        // exit from this loop.
        while (true) {
            when (findNextFieldIndex()) {
                DATASOURCES_DESCRIPTOR.index -> builder.dataSources =
                        deserializer.deserializeList(DATASOURCES_DESCRIPTOR) {
                            val col0 = mutableListOf<DataSource>()
                            while(hasNextElement()) {
                                // A JSON null element is rejected rather than dropped, so [{...},
                                // null] fails on its second element and the list never holds gaps.
                                if (nextHasValue()) {
                                    val el0 = deserializeDataSourceDocument(deserializer)
                                    col0.add(el0)
                                } else {
                                    throw DeserializationException("Invalid server response, missing required field from 'dataSources'.")
                                }
                            }
                            col0
                        }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}
