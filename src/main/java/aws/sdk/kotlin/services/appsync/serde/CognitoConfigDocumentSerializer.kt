/*
 * Writes a CognitoConfig as a JSON object using the same three string field descriptors as the
 * matching reader, so the key names agree in both directions.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CognitoConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCognitoConfigDocument(serializer: Serializer, input: CognitoConfig) {
    val appIdClientRegexDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("appIdClientRegex"))
    val awsRegionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsRegion"))
    val userPoolIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userPoolId"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(appIdClientRegexDescriptor)
        field(awsRegionDescriptor)
        field(userPoolIdDescriptor)
    }
    // Keys are written in the order of these calls: userPoolId, then awsRegion, then
    // appIdClientRegex, which is written only when it is not null, so a null regex leaves its key
    // out of the object.
    serializer.serializeStruct(objectDescriptor) {
        field(userPoolIdDescriptor, input.userPoolId)
        field(awsRegionDescriptor, input.awsRegion)
        input.appIdClientRegex?.let { field(appIdClientRegexDescriptor, it) }
    }
}
