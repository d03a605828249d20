/*
 * Turns a JSON object into a LambdaConfig whose only recognized key is invokeType.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.InvokeType
import aws.sdk.kotlin.services.appsync.model.LambdaConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one LambdaConfig object; unknown keys are skipped.
 */
internal fun deserializeLambdaConfigDocument(deserializer: Deserializer): LambdaConfig {
    val builder = LambdaConfig.Builder()
    // The Enum kind describes the field, but on the wire the value is read as a plain string.
    val INVOKETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("invokeType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INVOKETYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The string is converted by InvokeType.fromValue, so the handling of a value
                // outside the known set depends on fromValue and not on this loop.
                INVOKETYPE_DESCRIPTOR.index -> builder.invokeType = InvokeType.fromValue(deserializeString())
                // End of the object is the only way out. A repeated invokeType key is parsed
                // again, and the last one wins.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called only after the object is fully consumed.
    builder.correctErrors()
    return builder.build()
}
