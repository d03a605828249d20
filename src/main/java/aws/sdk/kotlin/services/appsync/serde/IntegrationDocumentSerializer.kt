/*
 * Writes an Integration as a JSON object with the same key names its deserializer expects, and
 * hands the nested Lambda config to serializeLambdaConfigDocument.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.Integration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeIntegrationDocument(serializer: Serializer, input: Integration) {
    val DATASOURCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataSourceName"))
    val LAMBDACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASOURCENAME_DESCRIPTOR)
        field(LAMBDACONFIG_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // dataSourceName is passed to field without a null check, whereas lambdaConfig below is
        // written only when present. An Integration without a Lambda config therefore yields just
        // the dataSourceName key.
        field(DATASOURCENAME_DESCRIPTOR, input.dataSourceName)
        input.lambdaConfig?.let { field(LAMBDACONFIG_DESCRIPTOR, it, ::serializeLambdaConfigDocument) }
    }
}
