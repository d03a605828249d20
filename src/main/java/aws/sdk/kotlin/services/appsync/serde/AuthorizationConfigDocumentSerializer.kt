/*
 * Writes an AuthorizationConfig as an object with two keys, handing the nested IAM config to
 * serializeAwsIamConfigDocument so that both functions write into one Serializer stream.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AuthorizationConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAuthorizationConfigDocument(serializer: Serializer, input: AuthorizationConfig) {
    val AUTHORIZATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("authorizationType"))
    val AWSIAMCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("awsIamConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHORIZATIONTYPE_DESCRIPTOR)
        field(AWSIAMCONFIG_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // authorizationType is always written as its enum value string. awsIamConfig is written
        // only when it is set, so a null IAM config leaves the key out of the output.
        field(AUTHORIZATIONTYPE_DESCRIPTOR, input.authorizationType.value)
        input.awsIamConfig?.let { field(AWSIAMCONFIG_DESCRIPTOR, it, ::serializeAwsIamConfigDocument) }
    }
}
