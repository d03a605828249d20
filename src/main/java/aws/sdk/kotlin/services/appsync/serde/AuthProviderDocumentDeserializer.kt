/*
 * Reads a JSON object into an AuthProvider. Four descriptors map the keys "authType",
 * "cognitoConfig", "lambdaAuthorizerConfig" and "openIDConnectConfig" to builder properties, and
 * the loop dispatches each key it finds by field index. Nested objects go to their own document
 * deserializers. The builder is finished only after the loop ends.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AuthProvider
import aws.sdk.kotlin.services.appsync.model.AuthenticationType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAuthProviderDocument(deserializer: Deserializer): AuthProvider {
    val builder = AuthProvider.Builder()
    val AUTHTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("authType"))

    val COGNITOCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cognitoConfig"))

    val LAMBDAAUTHORIZERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaAuthorizerConfig"))

    val OPENIDCONNECTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("openIDConnectConfig"))

    // Only descriptors registered here give indexes that the when branches below can match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHTYPE_DESCRIPTOR)
        field(COGNITOCONFIG_DESCRIPTOR)
        field(LAMBDAAUTHORIZERCONFIG_DESCRIPTOR)
        field(OPENIDCONNECTCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AUTHTYPE_DESCRIPTOR.index -> builder.authType = deserializeString().let { AuthenticationType.fromValue(it) }
                // Each nested config object is read by its own document deserializer on the same
                // deserializer. The JSON name "openIDConnectConfig" differs in case from the
                // builder property openIdConnectConfig.
                COGNITOCONFIG_DESCRIPTOR.index -> builder.cognitoConfig = deserializeCognitoConfigDocument(deserializer)
                LAMBDAAUTHORIZERCONFIG_DESCRIPTOR.index -> builder.lambdaAuthorizerConfig = deserializeLambdaAuthorizerConfigDocument(deserializer)
                OPENIDCONNECTCONFIG_DESCRIPTOR.index -> builder.openIdConnectConfig = deserializeOpenIdConnectConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Keys missing from the input leave the matching builder properties untouched before
    // correctErrors and build run.
    return builder.correctErrors()
    .build()
}
