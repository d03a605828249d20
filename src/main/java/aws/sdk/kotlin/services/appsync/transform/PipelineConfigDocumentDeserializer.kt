/*
 * Reads a JSON object into a PipelineConfig, whose only recognised key, "functions", holds a list
 * of strings. Other keys are skipped, the loop ends when no field remains, and the builder is then
 * corrected and built.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.PipelineConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializePipelineConfigDocument(deserializer: Deserializer): PipelineConfig {
    val builder = PipelineConfig.Builder()
    val FUNCTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("functions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FUNCTIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                FUNCTIONS_DESCRIPTOR.index -> builder.apply {
                    // The list is read through the outer deserializer while still inside the
                    // struct. Each element that has a value is read as a string, so ["a", null,
                    // "b"] becomes ["a", "b"], and [] becomes an empty list rather than an unset
                    // property.
                    functions = deserializer.deserializeList(FUNCTIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
