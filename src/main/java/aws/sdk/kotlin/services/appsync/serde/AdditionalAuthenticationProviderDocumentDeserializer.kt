/*
 * Reads one AdditionalAuthenticationProvider JSON object into its model. The authentication type
 * is turned into an enum via fromValue. Each of the three nested config objects is handed to its
 * own document deserializer, which keeps reading from the same deserializer at the current
 * position before control returns to this loop.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AdditionalAuthenticationProvider
import aws.sdk.kotlin.services.appsync.model.AuthenticationType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAdditionalAuthenticationProviderDocument(deserializer: Deserializer): AdditionalAuthenticationProvider {
    val builder = AdditionalAuthenticationProvider.Builder()
    val AUTHENTICATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("authenticationType"))
    val LAMBDAAUTHORIZERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaAuthorizerConfig"))
    val OPENIDCONNECTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("openIDConnectConfig"))
    val USERPOOLCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("userPoolConfig"))
    // The order of the field calls sets each descriptor's index, which the when branches below
    // compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHENTICATIONTYPE_DESCRIPTOR)
        field(LAMBDAAUTHORIZERCONFIG_DESCRIPTOR)
        field(OPENIDCONNECTCONFIG_DESCRIPTOR)
        field(USERPOOLCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Matches keys in any order. A null index ends the object, and any other unmatched
            // index, such as an unknown key, is skipped with skipValue so the next key lines up.
            when (findNextFieldIndex()) {
                AUTHENTICATIONTYPE_DESCRIPTOR.index -> builder.authenticationType = AuthenticationType.fromValue(deserializeString())
                LAMBDAAUTHORIZERCONFIG_DESCRIPTOR.index -> builder.lambdaAuthorizerConfig = deserializeLambdaAuthorizerConfigDocument(deserializer)
                OPENIDCONNECTCONFIG_DESCRIPTOR.index -> builder.openIdConnectConfig = deserializeOpenIdConnectConfigDocument(deserializer)
                USERPOOLCONFIG_DESCRIPTOR.index -> builder.userPoolConfig = deserializeCognitoUserPoolConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields missing from the JSON stay null in the builder when build runs.
    builder.correctErrors()
    return builder.build()
}
