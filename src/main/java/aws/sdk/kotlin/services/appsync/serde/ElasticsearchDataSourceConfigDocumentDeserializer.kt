/*
 * Reads an ElasticsearchDataSourceConfig JSON object holding two strings, awsRegion and endpoint,
 * into its builder. findNextFieldIndex maps each key to a descriptor registered on OBJ_DESCRIPTOR.
 * Any other key is passed to skipValue, so extra fields do not stop the parse, and a null index
 * marks the end of the object.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ElasticsearchDataSourceConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeElasticsearchDataSourceConfigDocument(deserializer: Deserializer): ElasticsearchDataSourceConfig {
    val builder = ElasticsearchDataSourceConfig.Builder()
    val AWSREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsRegion"))
    val ENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("endpoint"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AWSREGION_DESCRIPTOR)
        field(ENDPOINT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                AWSREGION_DESCRIPTOR.index -> builder.awsRegion = deserializeString()
                ENDPOINT_DESCRIPTOR.index -> builder.endpoint = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A JSON object with no keys still reaches this point, with neither field assigned by the
    // loop.
    builder.correctErrors()
    return builder.build()
}
