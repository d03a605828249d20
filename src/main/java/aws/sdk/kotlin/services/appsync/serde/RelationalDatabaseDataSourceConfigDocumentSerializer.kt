/*
 * Writes a RelationalDatabaseDataSourceConfig as a JSON object, the mirror of the document reader
 * beside it. Members are emitted in the order the field calls run, endpoint config first and
 * source type second. A null member is left out rather than written as null.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.RelationalDatabaseDataSourceConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRelationalDatabaseDataSourceConfigDocument(serializer: Serializer, input: RelationalDatabaseDataSourceConfig) {
    val RDSHTTPENDPOINTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("rdsHttpEndpointConfig"))
    val RELATIONALDATABASESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("relationalDatabaseSourceType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RDSHTTPENDPOINTCONFIG_DESCRIPTOR)
        field(RELATIONALDATABASESOURCETYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.rdsHttpEndpointConfig?.let { field(RDSHTTPENDPOINTCONFIG_DESCRIPTOR, it, ::serializeRdsHttpEndpointConfigDocument) }
        // it.value writes the enum's wire string, as "RDS_HTTP_ENDPOINT" appears in the body
        // DataSourcesTest expects.
        input.relationalDatabaseSourceType?.let { field(RELATIONALDATABASESOURCETYPE_DESCRIPTOR, it.value) }
    }
}
