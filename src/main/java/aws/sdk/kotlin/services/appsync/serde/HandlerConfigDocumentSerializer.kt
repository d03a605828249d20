/*
 * Writes a HandlerConfig as a JSON object with "behavior" and "integration" keys, the reverse of
 * deserializeHandlerConfigDocument. serializeHandlerConfigsDocument passes it in as the writer for
 * each nested handler.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.HandlerConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeHandlerConfigDocument(serializer: Serializer, input: HandlerConfig) {
    val behaviorDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("behavior"))
    val integrationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("integration"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(behaviorDescriptor)
        field(integrationDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // Behavior is always written, as its string value. A null integration leaves that key out
        // entirely instead of writing a JSON null.
        field(behaviorDescriptor, input.behavior.value)
        input.integration?.let { field(integrationDescriptor, it, ::serializeIntegrationDocument) }
    }
}
