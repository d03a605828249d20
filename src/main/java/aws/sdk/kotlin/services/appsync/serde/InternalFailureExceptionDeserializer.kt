/*
 * Builds an InternalFailureException from an HTTP error response. The class implements the
 * non-streaming HTTP deserializer hook. When a body is present, it hands the bytes to a builder
 * extension that parses them as JSON and copies the message key into the builder.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.InternalFailureException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class InternalFailureExceptionDeserializer : HttpDeserializer.NonStreaming<InternalFailureException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalFailureException {
        val builder = InternalFailureException.Builder()

        // A null payload skips parsing entirely, so the exception is built without a message.
        if (payload != null) {
            builder.deserializeInternalFailureExceptionError(payload)
        }
        builder.correctErrors()

        return builder.build()
    }
}

internal fun InternalFailureException.Builder.deserializeInternalFailureExceptionError(payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The labeled this targets the builder, because inside the deserializeStruct
                // lambda the implicit receiver is the field iterator. Keys other than message are
                // skipped.
                MESSAGE_DESCRIPTOR.index -> this@deserializeInternalFailureExceptionError.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
