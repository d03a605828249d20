/*
 * Reads a JSON object into a CognitoConfig, mapping the string keys appIdClientRegex, awsRegion
 * and userPoolId onto a builder. The field descriptors are registered in one object descriptor,
 * the struct reader walks the keys one at a time, and correctErrors is called on the builder after
 * reading ends and before build.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CognitoConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCognitoConfigDocument(deserializer: Deserializer): CognitoConfig {
    val builder = CognitoConfig.Builder()
    val appIdClientRegexDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("appIdClientRegex"))
    val awsRegionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsRegion"))
    val userPoolIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userPoolId"))
    val descriptor = SdkObjectDescriptor.build {
        field(appIdClientRegexDescriptor)
        field(awsRegionDescriptor)
        field(userPoolIdDescriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        // Runs until findNextFieldIndex gives null at the end of the object; any key that matches
        // none of the three descriptors falls to else and its value is skipped, so extra keys do
        // not stop the read.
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
