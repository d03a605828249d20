/*
 * Reads a JSON object into a RelationalDatabaseDataSourceConfig by walking its keys once and
 * filling a builder. The nested endpoint object is handed to its own document reader on the same
 * deserializer. The source-type string is mapped through RelationalDatabaseSourceType.fromValue,
 * and any other key is skipped.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.RelationalDatabaseDataSourceConfig
import aws.sdk.kotlin.services.appsync.model.RelationalDatabaseSourceType
import aws.sdk.kotlin.services.appsync.transform.deserializeRdsHttpEndpointConfigDocument
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRelationalDatabaseDataSourceConfigDocument(deserializer: Deserializer): RelationalDatabaseDataSourceConfig {
    val builder = RelationalDatabaseDataSourceConfig.Builder()
    val RDSHTTPENDPOINTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("rdsHttpEndpointConfig"))
    val RELATIONALDATABASESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("relationalDatabaseSourceType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RDSHTTPENDPOINTCONFIG_DESCRIPTOR)
        field(RELATIONALDATABASESOURCETYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // The when matches findNextFieldIndex against the indices OBJ_DESCRIPTOR gave these
            // two descriptors. Null ends the object, and anything else goes to skipValue, so
            // unknown keys are consumed whatever their shape. A repeated key simply overwrites the
            // earlier builder value.
            when (findNextFieldIndex()) {
                RDSHTTPENDPOINTCONFIG_DESCRIPTOR.index -> builder.rdsHttpEndpointConfig = deserializeRdsHttpEndpointConfigDocument(deserializer)
                RELATIONALDATABASESOURCETYPE_DESCRIPTOR.index -> builder.relationalDatabaseSourceType = RelationalDatabaseSourceType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs before build so that a required member absent from the JSON gets a
    // default instead of making build throw. DataSourcesTest shows such defaults as empty strings
    // and SdkUnknown("no value provided").
    builder.correctErrors()
    return builder.build()
}
