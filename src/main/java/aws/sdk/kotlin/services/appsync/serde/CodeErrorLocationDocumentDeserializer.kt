/*
 * Reads a JSON object into a CodeErrorLocation by matching the keys column, line and span to
 * integer field descriptors and copying each value into a builder. Keys it does not know are
 * skipped, and the builder's correctErrors runs before build returns the result.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CodeErrorLocation
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCodeErrorLocationDocument(deserializer: Deserializer): CodeErrorLocation {
    val builder = CodeErrorLocation.Builder()
    val columnDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("column"))
    val lineDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("line"))
    val spanDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("span"))
    val descriptor = SdkObjectDescriptor.build {
        field(columnDescriptor)
        field(lineDescriptor)
        field(spanDescriptor)
    }
    // Each index from findNextFieldIndex is compared with the indices the descriptors got when the
    // object descriptor was built, so a key such as "line": 4 sets builder.line to 4; a null index
    // ends the loop.
    deserializer.deserializeStruct(descriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                columnDescriptor.index -> builder.column = deserializeInt()
                lineDescriptor.index -> builder.line = deserializeInt()
                spanDescriptor.index -> builder.span = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
