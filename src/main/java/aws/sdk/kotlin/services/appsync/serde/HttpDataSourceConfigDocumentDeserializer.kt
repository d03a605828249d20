/*
 * Reads an HttpDataSourceConfig from a structured deserializer. Field descriptors name the two
 * JSON keys, and the struct loop routes each key it finds to the matching builder property. The
 * nested authorization object is handed to deserializeAuthorizationConfigDocument on the same
 * deserializer. The builder is then passed through correctErrors and built.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.HttpDataSourceConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeHttpDataSourceConfigDocument(deserializer: Deserializer): HttpDataSourceConfig {
    val builder = HttpDataSourceConfig.Builder()
    val AUTHORIZATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("authorizationConfig"))
    val ENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("endpoint"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHORIZATIONCONFIG_DESCRIPTOR)
        field(ENDPOINT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys are matched by descriptor index, so the order of keys in the input doesn't
            // matter. Unknown keys are skipped, and a null index ends the loop.
            when (findNextFieldIndex()) {
                AUTHORIZATIONCONFIG_DESCRIPTOR.index -> builder.authorizationConfig = deserializeAuthorizationConfigDocument(deserializer)
                ENDPOINT_DESCRIPTOR.index -> builder.endpoint = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()

    return builder.build()
}
