/*
 * Writes a UserPoolConfig as one JSON object, using the same four key names and kinds as the
 * matching deserializer, so output from one can be read by the other. Each property is written
 * only when it is non-null, so an unset property produces no key at all rather than a JSON null.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.UserPoolConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeUserPoolConfigDocument(serializer: Serializer, input: UserPoolConfig) {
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
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.userPoolId?.let { field(USERPOOLID_DESCRIPTOR, it) }
        input.awsRegion?.let { field(AWSREGION_DESCRIPTOR, it) }
        // The enum goes out as its string value, the same form the deserializer passes to
        // DefaultAction.fromValue.
        input.defaultAction?.let { field(DEFAULTACTION_DESCRIPTOR, it.value) }
        input.appIdClientRegex?.let { field(APPIDCLIENTREGEX_DESCRIPTOR, it) }
    }
}
