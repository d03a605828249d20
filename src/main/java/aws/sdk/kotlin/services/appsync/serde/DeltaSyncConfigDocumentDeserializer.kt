/*
 * Reads a DeltaSyncConfig JSON object, mapping baseTableTTL and deltaSyncTableTTL to longs and
 * deltaSyncTableName to a string. The wire keys use TTL while the builder properties use Ttl, so
 * only the serial names here have to match the JSON. Unknown keys are skipped, and the loop stops
 * when the object ends.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeltaSyncConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDeltaSyncConfigDocument(deserializer: Deserializer): DeltaSyncConfig {
    val builder = DeltaSyncConfig.Builder()
    val BASETABLETTL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("baseTableTTL"))
    val DELTASYNCTABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deltaSyncTableName"))
    val DELTASYNCTABLETTL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("deltaSyncTableTTL"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BASETABLETTL_DESCRIPTOR)
        field(DELTASYNCTABLENAME_DESCRIPTOR)
        field(DELTASYNCTABLETTL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // A key that appears twice in the JSON is assigned twice, so the last value wins.
                BASETABLETTL_DESCRIPTOR.index -> builder.baseTableTtl = deserializeLong()
                DELTASYNCTABLENAME_DESCRIPTOR.index -> builder.deltaSyncTableName = deserializeString()
                DELTASYNCTABLETTL_DESCRIPTOR.index -> builder.deltaSyncTableTtl = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
