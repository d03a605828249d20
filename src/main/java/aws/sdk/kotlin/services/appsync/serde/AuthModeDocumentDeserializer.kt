/*
 * Reads a JSON object into an AuthMode by describing its one field, walking the object's keys
 * through the struct deserializer and setting the builder's authType when the "authType" key
 * appears.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AuthMode
import aws.sdk.kotlin.services.appsync.model.AuthenticationType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAuthModeDocument(deserializer: Deserializer): AuthMode {
    val builder = AuthMode.Builder()
    val AUTHTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("authType"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHTYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The enum arrives as a string and is converted with AuthenticationType.fromValue;
                // a repeated key overwrites the earlier value.
                AUTHTYPE_DESCRIPTOR.index -> builder.authType = deserializeString().let { AuthenticationType.fromValue(it) }
                // A null index ends the object, and keys not in OBJ_DESCRIPTOR go to skipValue, so
                // they are read past and ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors()
    .build()
}
