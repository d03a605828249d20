/*
 * Writes an AuthMode as a JSON object with a single "authType" key, the same JSON name the
 * matching deserializer reads.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AuthMode
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeAuthModeDocument(serializer: Serializer, input: AuthMode) {
    val AUTHTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("authType"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHTYPE_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // The enum is written as its string value, the form the deserializer later passes to
        // AuthenticationType.fromValue.
        field(AUTHTYPE_DESCRIPTOR, input.authType.value)
    }.endStruct()
}
