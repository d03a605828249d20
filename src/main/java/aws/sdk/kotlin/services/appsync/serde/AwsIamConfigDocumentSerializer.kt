/*
 * Writes an AwsIamConfig as an object with two optional string keys. The AuthorizationConfig
 * serializer passes this function by reference to nest it inside that object.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AwsIamConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAwsIamConfigDocument(serializer: Serializer, input: AwsIamConfig) {
    val SIGNINGREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("signingRegion"))
    val SIGNINGSERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("signingServiceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SIGNINGREGION_DESCRIPTOR)
        field(SIGNINGSERVICENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each key is written only when its value is non-null, so a config with neither value set
        // serializes to an empty object.
        input.signingRegion?.let { field(SIGNINGREGION_DESCRIPTOR, it) }
        input.signingServiceName?.let { field(SIGNINGSERVICENAME_DESCRIPTOR, it) }
    }
}
