/*
 * Writes an ElasticsearchDataSourceConfig as a JSON object with the same awsRegion and endpoint
 * keys that its reader expects.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ElasticsearchDataSourceConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeElasticsearchDataSourceConfigDocument(serializer: Serializer, input: ElasticsearchDataSourceConfig) {
    val AWSREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsRegion"))
    val ENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("endpoint"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AWSREGION_DESCRIPTOR)
        field(ENDPOINT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are skipped, so a config with only endpoint set produces an object with
        // just that one key.
        input.awsRegion?.let { field(AWSREGION_DESCRIPTOR, it) }
        input.endpoint?.let { field(ENDPOINT_DESCRIPTOR, it) }
    }
}
