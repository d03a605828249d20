/*
 * Writes an AuthProvider as a JSON object whose authType key holds the enum's string value. The
 * Cognito, Lambda authorizer and OpenID Connect configs are each delegated to their own document
 * serializers.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AuthProvider
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * authType is always written; each nested config only when set.
 */
internal fun serializeAuthProviderDocument(serializer: Serializer, input: AuthProvider) {
    val AUTHTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("authType"))
    val COGNITOCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cognitoConfig"))
    val LAMBDAAUTHORIZERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaAuthorizerConfig"))
    val OPENIDCONNECTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("openIDConnectConfig"))
    // Registration order gives each descriptor its index within this object descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHTYPE_DESCRIPTOR)
        field(COGNITOCONFIG_DESCRIPTOR)
        field(LAMBDAAUTHORIZERCONFIG_DESCRIPTOR)
        field(OPENIDCONNECTCONFIG_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // authType is a non-null property, so no null branch is needed here.
        field(AUTHTYPE_DESCRIPTOR, input.authType.value)
        // A null config omits its key entirely rather than writing a JSON null; with only authType
        // set, the output is a one-key object.
        input.cognitoConfig?.let { field(COGNITOCONFIG_DESCRIPTOR, it, ::serializeCognitoConfigDocument) }
        input.lambdaAuthorizerConfig?.let { field(LAMBDAAUTHORIZERCONFIG_DESCRIPTOR, it, ::serializeLambdaAuthorizerConfigDocument) }
        input.openIdConnectConfig?.let { field(OPENIDCONNECTCONFIG_DESCRIPTOR, it, ::serializeOpenIdConnectConfigDocument) }
    }
}
