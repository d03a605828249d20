/*
 * Turns the HTTP response of a list-data-sources call into a ListDataSourcesResponse, or throws an
 * exception for a failed status. deserialize checks the status first and hands failures to
 * throwListDataSourcesError. That function reads the body once, parses the restJson1 error
 * envelope and maps its code to a typed AppSyncException. Success bodies go to
 * deserializeListDataSourcesOperationBody, which matches JSON keys through the field descriptors
 * declared at the end of the file.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.DataSource
import aws.sdk.kotlin.services.appsync.model.ListDataSourcesResponse
import aws.sdk.kotlin.services.appsync.serde.BadRequestExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.InternalFailureExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.NotFoundExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.UnauthorizedExceptionDeserializer
import aws.sdk.kotlin.services.appsync.serde.deserializeDataSourceDocument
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

class ListDataSourcesOperationDeserializer : HttpDeserialize<ListDataSourcesResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListDataSourcesResponse {
        val response = call.response
        // throwListDataSourcesError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwListDataSourcesError(context, call)

        val builder = ListDataSourcesResponse.Builder()

        // readAll can yield null, and then no field is parsed and the builder keeps its defaults.
        response.body.readAll()?.let { deserializeListDataSourcesOperationBody(builder, it) }

        return builder.apply { correctErrors() }.build()
    }
}

internal suspend fun throwListDataSourcesError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is read only here, and the same bytes are handed to every later step.
    val payload = call.response.body.readAll()
    // wrappedCall carries the already-read bytes as its response, so the per-error deserializers
    // and the metadata step can still see the body.
    val wrappedCall = call.copy(response = call.response.withPayload(payload))

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        throw AppSyncException("Failed to parse response as 'restJson1' error", ex).apply { setAseErrorMetadata(this, wrappedCall.response, null) }
    }

    // Four known codes get their own exception types. Any other code, such as "ConflictException",
    // falls back to a plain AppSyncException carrying the parsed message.
    val clientException = when(errorDetails.code) {
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppSyncException(errorDetails.message)
    }

    // Error metadata from the response and the parsed details is attached to every mapped
    // exception just before it is thrown.
    throw clientException.apply { setAseErrorMetadata(this, wrappedCall.response, errorDetails) }
}

internal fun deserializeListDataSourcesOperationBody(
    builder: ListDataSourcesResponse.Builder,
    payload: ByteArray
) {
    val deserializer = JsonDeserializer(payload)


    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object. Keys not
        // in OBJ_DESCRIPTOR are skipped, so extra fields do not fail parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                DATASOURCES_DESCRIPTOR.index -> builder.dataSources =
                    deserializer.deserializeList(DATASOURCES_DESCRIPTOR) {
                        // A fresh list replaces builder.dataSources. For example, [ds1, null, ds2]
                        // yields a list of two entries.
                        val col0 = mutableListOf<DataSource>()
                        while (hasNextElement()) {
                            // null entries are consumed and skipped
                            val el0 = if (nextHasValue()) { deserializeDataSourceDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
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

/**
 * Each descriptor ties a JSON key to the index that the when branches above compare against.
 */
private val DATASOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("dataSources"))
private val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

/**
 * Only fields registered here get an index from findNextFieldIndex. Anything else lands in the
 * skipValue branch.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(DATASOURCES_DESCRIPTOR)
    field(NEXTTOKEN_DESCRIPTOR)
}
