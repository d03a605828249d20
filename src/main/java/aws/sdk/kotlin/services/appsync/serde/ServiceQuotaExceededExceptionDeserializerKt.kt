package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Parses the raw JSON error body into the given builder. Only "message" is kept, and every other
 * key is skipped.
 */
internal fun deserializeServiceQuotaExceededExceptionError(
    builder: ServiceQuotaExceededException.Builder,
    payload: ByteArray
) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }

    deserializer.deserializeStruct(objectDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                // A null index means the object is exhausted and is the only way out of the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
