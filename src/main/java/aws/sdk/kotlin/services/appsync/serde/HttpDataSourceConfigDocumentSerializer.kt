/*
 * Writes an HttpDataSourceConfig as a JSON object whose key names match those read by
 * deserializeHttpDataSourceConfigDocument, and hands the nested authorization object to
 * serializeAuthorizationConfigDocument.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.HttpDataSourceConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeHttpDataSourceConfigDocument(serializer: Serializer, input: HttpDataSourceConfig) {
    val AUTHORIZATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("authorizationConfig"))
    val ENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("endpoint"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHORIZATIONCONFIG_DESCRIPTOR)
        field(ENDPOINT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each property is written only when it is non-null, so an absent value produces no key at
        // all. Endpoint is emitted before authorizationConfig, regardless of the order the
        // descriptors were registered in.
        input.endpoint?.let { field(ENDPOINT_DESCRIPTOR, it) }
        input.authorizationConfig?.let { field(AUTHORIZATIONCONFIG_DESCRIPTOR, it, ::serializeAuthorizationConfigDocument) }
    }
}
