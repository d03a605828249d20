/*
 * Reads an Integration from a structured deserializer by mapping the dataSourceName and
 * lambdaConfig keys to builder properties. The nested Lambda config is parsed by
 * deserializeLambdaConfigDocument on the same deserializer, so the whole document is consumed in
 * one pass.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.Integration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeIntegrationDocument(deserializer: Deserializer): Integration {
    val builder = Integration.Builder()
    val DATASOURCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataSourceName"))
    val LAMBDACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASOURCENAME_DESCRIPTOR)
        field(LAMBDACONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unrecognized keys are consumed with skipValue so that the reader is positioned on
            // the next key. A null index ends the loop.
            when (findNextFieldIndex()) {
                DATASOURCENAME_DESCRIPTOR.index -> builder.dataSourceName = deserializeString()
                LAMBDACONFIG_DESCRIPTOR.index -> builder.lambdaConfig = deserializeLambdaConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()

    return builder.build()
}
