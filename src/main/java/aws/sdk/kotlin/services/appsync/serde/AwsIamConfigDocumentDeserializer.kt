/*
 * Reads an AwsIamConfig back from a Deserializer, as the mirror of serializeAwsIamConfigDocument.
 * Each recognised key fills the builder, and the builder is finished once the object closes.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AwsIamConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAwsIamConfigDocument(deserializer: Deserializer): AwsIamConfig {
    val builder = AwsIamConfig.Builder()
    val SIGNINGREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("signingRegion"))
    val SIGNINGSERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("signingServiceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SIGNINGREGION_DESCRIPTOR)
        field(SIGNINGSERVICENAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex gives the descriptor index of the next key. A null ends the object
        // and stops the loop, and any other index, such as a key not listed in OBJ_DESCRIPTOR, is
        // skipped so that it does not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                SIGNINGREGION_DESCRIPTOR.index -> builder.signingRegion = deserializeString()
                SIGNINGSERVICENAME_DESCRIPTOR.index -> builder.signingServiceName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
