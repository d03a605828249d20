/*
 * Reads a JSON object into a CognitoUserPoolConfig, mapping the string keys appIdClientRegex,
 * awsRegion and userPoolId onto a builder. The descriptors are gathered into one object
 * descriptor, the struct reader hands back one matched field at a time, and correctErrors is
 * called on the builder after reading ends and before build.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CognitoUserPoolConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCognitoUserPoolConfigDocument(deserializer: Deserializer): CognitoUserPoolConfig {
    val builder = CognitoUserPoolConfig.Builder()
    val appIdClientRegexDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("appIdClientRegex"))
    val awsRegionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsRegion"))
    val userPoolIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userPoolId"))
    val descriptor = SdkObjectDescriptor.build {
        field(appIdClientRegexDescriptor)
        field(awsRegionDescriptor)
        field(userPoolIdDescriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        // Loops until findNextFieldIndex returns null at the end of the object; a key that matches
        // none of the three descriptors reaches else and its value is skipped, so unexpected keys
        // are ignored and do not fail the read.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                appIdClientRegexDescriptor.index -> builder.appIdClientRegex = deserializeString()
                awsRegionDescriptor.index -> builder.awsRegion = deserializeString()
                userPoolIdDescriptor.index -> builder.userPoolId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
