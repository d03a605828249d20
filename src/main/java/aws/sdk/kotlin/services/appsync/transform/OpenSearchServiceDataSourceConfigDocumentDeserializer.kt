/*
 * Reads a JSON object into an OpenSearchServiceDataSourceConfig by matching the "awsRegion" and
 * "endpoint" keys against field descriptors and storing each matched string on a builder, which is
 * then built.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.OpenSearchServiceDataSourceConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeOpenSearchServiceDataSourceConfigDocument(deserializer: Deserializer): OpenSearchServiceDataSourceConfig {
    val builder = OpenSearchServiceDataSourceConfig.Builder()
    val AWSREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsRegion"))
    val ENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("endpoint"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AWSREGION_DESCRIPTOR)
        field(ENDPOINT_DESCRIPTOR)
    }
    // Each pass asks for the next field's index. A null index means no fields remain and ends the
    // loop, while an index matching neither descriptor has its value skipped, so unknown keys are
    // passed over.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AWSREGION_DESCRIPTOR.index -> builder.apply { this.awsRegion = deserializeString() }
                ENDPOINT_DESCRIPTOR.index -> builder.apply { this.endpoint = deserializeString() }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A key absent from the input leaves its builder property unset; correctErrors runs on the
    // builder before build.
    builder.correctErrors()
    return builder.build()
}
