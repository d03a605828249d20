/*
 * Writes an RdsHttpEndpointConfig as a JSON object with up to five string keys. Each member is
 * emitted only when non-null, so a config with nothing set serializes to an empty object {}.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.RdsHttpEndpointConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRdsHttpEndpointConfigDocument(serializer: Serializer, input: RdsHttpEndpointConfig) {
    val AWSREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsRegion"))
    val AWSSECRETSTOREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsSecretStoreArn"))
    val DATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("databaseName"))
    val DBCLUSTERIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dbClusterIdentifier"))
    val SCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("schema"))
    // Only descriptors registered here can be used by the field calls below. A new member needs
    // both a descriptor and a registration.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AWSREGION_DESCRIPTOR)
        field(AWSSECRETSTOREARN_DESCRIPTOR)
        field(DATABASENAME_DESCRIPTOR)
        field(DBCLUSTERIDENTIFIER_DESCRIPTOR)
        field(SCHEMA_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are skipped one by one. For example, a config with only databaseName and
        // schema set produces an object with just those two keys.
        input.awsRegion?.let { field(AWSREGION_DESCRIPTOR, it) }
        input.awsSecretStoreArn?.let { field(AWSSECRETSTOREARN_DESCRIPTOR, it) }
        input.databaseName?.let { field(DATABASENAME_DESCRIPTOR, it) }
        input.dbClusterIdentifier?.let { field(DBCLUSTERIDENTIFIER_DESCRIPTOR, it) }
        // schema is optional like the rest; leaving it null omits the key entirely rather than
        // sending a null value.
        input.schema?.let { field(SCHEMA_DESCRIPTOR, it) }
    }
}
