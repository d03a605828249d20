/*
 * Builds a GraphQlSchemaException from a JSON error body. deserialize hands a non-null payload to
 * deserializeGraphQlSchemaExceptionError, which copies only the "message" field into the builder.
 * The exception is then finished with correctErrors and build. The HTTP status and headers are
 * never read here.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.GraphQlSchemaException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GraphQlSchemaExceptionDeserializer : HttpDeserializer.NonStreaming<GraphQlSchemaException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GraphQlSchemaException {
        val builder = GraphQlSchemaException.Builder()

        // With a null payload nothing is parsed, and the exception is built with no message.
        if (payload != null) {
            deserializeGraphQlSchemaExceptionError(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeGraphQlSchemaExceptionError(builder: GraphQlSchemaException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // "message" is the only declared field. Any other key in the error body reaches the else
    // branch and is skipped.
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }
    // The loop runs until findNextFieldIndex returns null at the end of the object. If "message"
    // appears twice, the second assignment overwrites the first, so the last value wins.
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
