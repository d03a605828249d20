/*
 * Writes an OpenIdConnectConfig as a JSON object with four keys. authTtl, clientId and iatTtl are
 * emitted only when non-null. issuer is passed to field unconditionally.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.OpenIdConnectConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes authTtl and iatTtl under the wire keys authTTL and iatTTL, as the reader expects them.
 */
internal fun serializeOpenIdConnectConfigDocument(serializer: Serializer, input: OpenIdConnectConfig) {
    // Both TTL descriptors use the Long kind, so the values are written as JSON integers.
    val AUTHTTL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("authTTL"))
    val CLIENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientId"))
    val IATTTL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("iatTTL"))
    val ISSUER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("issuer"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHTTL_DESCRIPTOR)
        field(CLIENTID_DESCRIPTOR)
        field(IATTTL_DESCRIPTOR)
        field(ISSUER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null TTL is left out of the object rather than written as null.
        input.authTtl?.let { field(AUTHTTL_DESCRIPTOR, it) }
        input.clientId?.let { field(CLIENTID_DESCRIPTOR, it) }
        input.iatTtl?.let { field(IATTTL_DESCRIPTOR, it) }
        // issuer has no null check, so field receives it on every call, unlike the three members
        // above.
        field(ISSUER_DESCRIPTOR, input.issuer)
    }
}
