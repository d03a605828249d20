/*
 * Reads one ApiKey JSON object into its model, mapping id and description to strings and the
 * deletes and expires keys to longs. Keys may appear in any order, unknown ones are skipped, and
 * absent ones stay null.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ApiKey
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeApiKeyDocument(deserializer: Deserializer): ApiKey {
    val builder = ApiKey.Builder()
    val DELETES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("deletes"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    // expires is read as a plain long with deserializeLong, with no timestamp conversion.
    val EXPIRES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("expires"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELETES_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(EXPIRES_DESCRIPTOR)
        field(ID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DELETES_DESCRIPTOR.index -> builder.deletes = deserializeLong()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                EXPIRES_DESCRIPTOR.index -> builder.expires = deserializeLong()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // Null here is the end of the object and the only way out of the loop besides an
                // exception.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // build runs only after the whole object is consumed.
    builder.correctErrors()
    return builder.build()
}
