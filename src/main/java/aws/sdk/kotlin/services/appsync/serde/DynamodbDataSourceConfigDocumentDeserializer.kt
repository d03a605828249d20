/*
 * Reads a JSON object into a DynamodbDataSourceConfig in the same way. Five descriptors name the
 * expected members, and the loop dispatches on the index of each member it finds. Strings and
 * booleans are read in place, the nested deltaSyncConfig object is handed to
 * deserializeDeltaSyncConfigDocument, and the builder is corrected and built when the object ends.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DynamodbDataSourceConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDynamodbDataSourceConfigDocument(deserializer: Deserializer): DynamodbDataSourceConfig {
    val builder = DynamodbDataSourceConfig.Builder()
    val AWSREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsRegion"))
    val DELTASYNCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("deltaSyncConfig"))
    val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tableName"))
    val USECALLERCREDENTIALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("useCallerCredentials"))
    val VERSIONED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("versioned"))

    // The set registered here must match the branches of the when below; a member that is absent
    // from the JSON simply leaves its builder property unset.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AWSREGION_DESCRIPTOR)
        field(DELTASYNCCONFIG_DESCRIPTOR)
        field(TABLENAME_DESCRIPTOR)
        field(USECALLERCREDENTIALS_DESCRIPTOR)
        field(VERSIONED_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                AWSREGION_DESCRIPTOR.index -> builder.awsRegion = deserializeString()
                // The nested reader is given the same deserializer, so it consumes the whole
                // deltaSyncConfig object before this loop looks for the next key.
                DELTASYNCCONFIG_DESCRIPTOR.index -> builder.deltaSyncConfig = deserializeDeltaSyncConfigDocument(deserializer)
                TABLENAME_DESCRIPTOR.index -> builder.tableName = deserializeString()
                USECALLERCREDENTIALS_DESCRIPTOR.index -> builder.useCallerCredentials = deserializeBoolean()
                VERSIONED_DESCRIPTOR.index -> builder.versioned = deserializeBoolean()
                // Null marks the end of the object; any unrecognised key has its value skipped so
                // that the reader stays aligned on the next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
