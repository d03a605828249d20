/*
 * Writes a CognitoUserPoolConfig as a JSON object with the same three string field descriptors as
 * its reader, so each key name written here is one the reader maps back.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CognitoUserPoolConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCognitoUserPoolConfigDocument(serializer: Serializer, input: CognitoUserPoolConfig) {
    val appIdClientRegexDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("appIdClientRegex"))
    val awsRegionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsRegion"))
    val userPoolIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userPoolId"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(appIdClientRegexDescriptor)
        field(awsRegionDescriptor)
        field(userPoolIdDescriptor)
    }
    // Keys come out in the order of these calls, userPoolId first and awsRegion second;
    // appIdClientRegex is written only when it is not null, so a null value omits that key from
    // the object.
    serializer.serializeStruct(objectDescriptor) {
        field(userPoolIdDescriptor, input.userPoolId)
        field(awsRegionDescriptor, input.awsRegion)
        input.appIdClientRegex?.let { field(appIdClientRegexDescriptor, it) }
    }
}
