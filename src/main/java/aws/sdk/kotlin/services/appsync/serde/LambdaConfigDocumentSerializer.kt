/*
 * Writes a LambdaConfig as a JSON object that mirrors the reader's single invokeType key.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.LambdaConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * invokeType is written only when set, so an unset config gives {}.
 */
internal fun serializeLambdaConfigDocument(serializer: Serializer, input: LambdaConfig) {
    val INVOKETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("invokeType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INVOKETYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written as its value string, the same form that InvokeType.fromValue parses
        // on the read side.
        input.invokeType?.let { field(INVOKETYPE_DESCRIPTOR, it.value) }
    }
}
