/*
 * Reads a JSON object into a HandlerConfig. It registers descriptors for the "behavior" and
 * "integration" keys, reads fields in whatever order they arrive, and fills a builder that it then
 * builds and returns. deserializeHandlerConfigsDocument calls this once for each nested handler
 * object.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.HandlerBehavior
import aws.sdk.kotlin.services.appsync.model.HandlerConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeHandlerConfigDocument(deserializer: Deserializer): HandlerConfig {
    val builder = HandlerConfig.Builder()
    val behaviorDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("behavior"))
    val integrationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("integration"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(behaviorDescriptor)
        field(integrationDescriptor)
    }
    // Each pass gets the descriptor index of the next key. Null means the object has ended. Keys
    // not registered above are skipped, so extra fields don't fail the read.
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                behaviorDescriptor.index -> builder.behavior = HandlerBehavior.fromValue(deserializeString())
                // The same deserializer is passed on, so the nested read consumes the whole
                // integration object before the loop looks for the next key.
                integrationDescriptor.index -> builder.integration = deserializeIntegrationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
