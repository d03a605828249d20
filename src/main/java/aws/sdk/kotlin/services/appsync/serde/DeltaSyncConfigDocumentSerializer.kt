/*
 * Writes a DeltaSyncConfig as a JSON object, using the same three serial names and kinds as the
 * matching reader so that the two stay symmetric.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeltaSyncConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDeltaSyncConfigDocument(serializer: Serializer, input: DeltaSyncConfig) {
    val BASETABLETTL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("baseTableTTL"))
    val DELTASYNCTABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deltaSyncTableName"))
    val DELTASYNCTABLETTL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("deltaSyncTableTTL"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BASETABLETTL_DESCRIPTOR)
        field(DELTASYNCTABLENAME_DESCRIPTOR)
        field(DELTASYNCTABLETTL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each field is emitted only when it is non-null. A null property leaves its key out
        // entirely rather than writing a JSON null.
        input.baseTableTtl?.let { field(BASETABLETTL_DESCRIPTOR, it) }
        input.deltaSyncTableName?.let { field(DELTASYNCTABLENAME_DESCRIPTOR, it) }
        input.deltaSyncTableTtl?.let { field(DELTASYNCTABLETTL_DESCRIPTOR, it) }
    }
}
