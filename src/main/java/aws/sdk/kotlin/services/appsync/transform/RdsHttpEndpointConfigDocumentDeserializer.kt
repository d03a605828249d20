/*
 * Reads a JSON object into an RdsHttpEndpointConfig by matching the string keys awsRegion,
 * awsSecretStoreArn, databaseName, dbClusterIdentifier and schema against descriptors and copying
 * each value into the builder.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.RdsHttpEndpointConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeRdsHttpEndpointConfigDocument(deserializer: Deserializer): RdsHttpEndpointConfig {
    val builder = RdsHttpEndpointConfig.Builder()
    val AWSREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsRegion"))
    val AWSSECRETSTOREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsSecretStoreArn"))
    val DATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("databaseName"))
    val DBCLUSTERIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dbClusterIdentifier"))
    val SCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("schema"))
    // Each descriptor is registered on the object descriptor, and the loop below tells keys apart
    // only by comparing findNextFieldIndex against these descriptors' indexes.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AWSREGION_DESCRIPTOR)
        field(AWSSECRETSTOREARN_DESCRIPTOR)
        field(DATABASENAME_DESCRIPTOR)
        field(DBCLUSTERIDENTIFIER_DESCRIPTOR)
        field(SCHEMA_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Every field is optional: a key that never appears leaves its property unset, and a
            // key seen twice has its later value overwrite the earlier one. Unrecognised keys are
            // skipped, and a null index ends the loop.
            when (findNextFieldIndex()) {
                AWSREGION_DESCRIPTOR.index -> builder.apply { this.awsRegion = deserializeString() }
                AWSSECRETSTOREARN_DESCRIPTOR.index -> builder.apply { this.awsSecretStoreArn = deserializeString() }
                DATABASENAME_DESCRIPTOR.index -> builder.apply { this.databaseName = deserializeString() }
                DBCLUSTERIDENTIFIER_DESCRIPTOR.index -> builder.apply { this.dbClusterIdentifier = deserializeString() }
                SCHEMA_DESCRIPTOR.index -> builder.apply { this.schema = deserializeString() }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder only after every key has been consumed, and before build.
    builder.correctErrors()
    return builder.build()
}
