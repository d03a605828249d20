/*
 * Writes a CachingConfig as an object holding the cachingKeys string list and the ttl value. The
 * resolver request serializer passes this function by reference for its cachingConfig key.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CachingConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCachingConfigDocument(serializer: Serializer, input: CachingConfig) {
    val CACHINGKEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("cachingKeys"))
    val TTL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ttl"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CACHINGKEYS_DESCRIPTOR)
        field(TTL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // cachingKeys is left out entirely when null, while an empty list still writes the key
        // with no elements. ttl, by contrast, is passed to field with no null check.
        if (input.cachingKeys != null) {
            listField(CACHINGKEYS_DESCRIPTOR) {
                for (el0 in input.cachingKeys) {
                    serializeString(el0)
                }
            }
        }
        field(TTL_DESCRIPTOR, input.ttl)
    }
}
