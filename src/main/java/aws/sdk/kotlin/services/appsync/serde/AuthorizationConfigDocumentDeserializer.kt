/*
 * Reads one AuthorizationConfig JSON object into its model. authorizationType is read as a string
 * and converted through AuthorizationType.fromValue. awsIamConfig is passed to its own document
 * deserializer, which reads the nested object from the same deserializer.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AuthorizationConfig
import aws.sdk.kotlin.services.appsync.model.AuthorizationType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAuthorizationConfigDocument(deserializer: Deserializer): AuthorizationConfig {
    val builder = AuthorizationConfig.Builder()
    val AUTHORIZATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("authorizationType"))
    val AWSIAMCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("awsIamConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHORIZATIONTYPE_DESCRIPTOR)
        field(AWSIAMCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys can come in any order. A null index ends the loop, and any other index, such as
            // an unknown key, goes to skipValue.
            when (findNextFieldIndex()) {
                AUTHORIZATIONTYPE_DESCRIPTOR.index -> builder.authorizationType = AuthorizationType.fromValue(deserializeString())
                AWSIAMCONFIG_DESCRIPTOR.index -> builder.awsIamConfig = deserializeAwsIamConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Keys absent from the JSON leave their properties null at build time.
    builder.correctErrors()
    return builder.build()
}
