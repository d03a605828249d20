/*
 * Writes a PipelineConfig as a JSON object whose "functions" key, when present, holds the list's
 * strings in their original order.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.PipelineConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializePipelineConfigDocument(serializer: Serializer, input: PipelineConfig) {
    val FUNCTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("functions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FUNCTIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list omits the key entirely, while an empty list still writes "functions" with no
        // elements, so deserializePipelineConfigDocument sees the two cases differently.
        if (input.functions != null) {
            listField(FUNCTIONS_DESCRIPTOR) {
                for (el0 in input.functions) {
                    serializeString(el0)
                }
            }
        }
    }
}
