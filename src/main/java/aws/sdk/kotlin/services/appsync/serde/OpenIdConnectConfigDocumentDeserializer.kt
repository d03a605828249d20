/*
 * Reads an OpenIdConnectConfig from a structured document. It registers four field descriptors,
 * two longs and two strings, in an object descriptor. It then loops over the fields present, in
 * any order, writing each one into a builder. Unrecognised fields are skipped and absent ones stay
 * unset, and the builder is corrected and built after the struct closes.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.OpenIdConnectConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeOpenIdConnectConfigDocument(deserializer: Deserializer): OpenIdConnectConfig {
    val builder = OpenIdConnectConfig.Builder()
    // The wire names authTTL and iatTTL differ in case from the builder properties authTtl and
    // iatTtl, so matching depends on these descriptor names and not on the property names.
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each branch consumes the current value, by reading it or by skipping it, before the
            // next lookup. A null index ends the loop.
            when (findNextFieldIndex()) {
                AUTHTTL_DESCRIPTOR.index -> builder.authTtl = deserializeLong()
                CLIENTID_DESCRIPTOR.index -> builder.clientId = deserializeString()
                IATTTL_DESCRIPTOR.index -> builder.iatTtl = deserializeLong()
                ISSUER_DESCRIPTOR.index -> builder.issuer = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
