/*
 * Reads one JSON object into a UserPoolConfig. Four field descriptors name the JSON keys and are
 * registered in an object descriptor. The struct loop then asks the deserializer for the next
 * field index and sends each match to the builder property of the same name. Keys that match none
 * are skipped, and once the object is used up the builder is corrected and built.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.DefaultAction
import aws.sdk.kotlin.services.appsync.model.UserPoolConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeUserPoolConfigDocument(deserializer: Deserializer): UserPoolConfig {
    val builder = UserPoolConfig.Builder()
    val APPIDCLIENTREGEX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("appIdClientRegex"))
    val AWSREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsRegion"))
    val DEFAULTACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("defaultAction"))
    val USERPOOLID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userPoolId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPIDCLIENTREGEX_DESCRIPTOR)
        field(AWSREGION_DESCRIPTOR)
        field(DEFAULTACTION_DESCRIPTOR)
        field(USERPOOLID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means no fields remain and ends the loop. Any other index outside the
            // four descriptors has its value skipped, so unknown keys do not fail the read.
            when (findNextFieldIndex()) {
                APPIDCLIENTREGEX_DESCRIPTOR.index -> builder.appIdClientRegex = deserializeString()
                AWSREGION_DESCRIPTOR.index -> builder.awsRegion = deserializeString()
                DEFAULTACTION_DESCRIPTOR.index -> builder.defaultAction = DefaultAction.fromValue(deserializeString())
                USERPOOLID_DESCRIPTOR.index -> builder.userPoolId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.apply { correctErrors() }.build()
}
