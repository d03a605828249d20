/*
 * Reads a CachingConfig object, with cachingKeys read as a nested list of strings and ttl as a
 * long. Unrecognised keys are skipped, and the builder is finished after the object ends.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CachingConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCachingConfigDocument(deserializer: Deserializer): CachingConfig {
    val builder = CachingConfig.Builder()
    val CACHINGKEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("cachingKeys"))
    val TTL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ttl"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CACHINGKEYS_DESCRIPTOR)
        field(TTL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Null entries in the cachingKeys list are consumed with deserializeNull and
                // dropped instead of raising an error, so ["a", null, "b"] becomes the two-element
                // list [a, b]. The other list readers here throw on a null entry instead.
                CACHINGKEYS_DESCRIPTOR.index -> builder.cachingKeys = deserializer.deserializeList(CACHINGKEYS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) col0.add(deserializeString()) else deserializeNull()
                    }
                    col0
                }
                TTL_DESCRIPTOR.index -> builder.ttl = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
