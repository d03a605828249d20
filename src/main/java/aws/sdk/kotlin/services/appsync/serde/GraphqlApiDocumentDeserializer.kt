/*
 * Reads one GraphqlApi JSON object into its builder. Twenty-three keys are registered on
 * OBJ_DESCRIPTOR and dispatched by findNextFieldIndex. Strings, integers and a boolean are read in
 * place. Enum-kind keys are read as strings and converted through each type's fromValue. Three
 * string-to-string maps and one provider list are built inline, and five nested configs are read
 * by other document readers. Unknown keys are skipped, and correctErrors runs once after the
 * object is closed.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AdditionalAuthenticationProvider
import aws.sdk.kotlin.services.appsync.model.AuthenticationType
import aws.sdk.kotlin.services.appsync.model.GraphQlApiIntrospectionConfig
import aws.sdk.kotlin.services.appsync.model.GraphQlApiType
import aws.sdk.kotlin.services.appsync.model.GraphQlApiVisibility
import aws.sdk.kotlin.services.appsync.model.GraphqlApi
import aws.sdk.kotlin.services.appsync.transform.deserializeUserPoolConfigDocument
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one GraphqlApi object; nested configs go to their own document readers and unknown keys are skipped.
 */
internal fun deserializeGraphqlApiDocument(deserializer: Deserializer): GraphqlApi {
    val builder = GraphqlApi.Builder()
    val ADDITIONALAUTHENTICATIONPROVIDERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("additionalAuthenticationProviders"))
    val APIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("apiId"))
    val APITYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("apiType"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val AUTHENTICATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("authenticationType"))
    // dns, tags and uris are the three map-kind fields. All three hold string values and are built
    // the same way below.
    val DNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("dns"))
    val ENHANCEDMETRICSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("enhancedMetricsConfig"))
    // Despite the Config in its name, introspectionConfig is an enum-kind field read as a string,
    // not a nested object.
    val INTROSPECTIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("introspectionConfig"))
    val LAMBDAAUTHORIZERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaAuthorizerConfig"))
    val LOGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("logConfig"))
    val MERGEDAPIEXECUTIONROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mergedApiExecutionRoleArn"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    // The JSON key is openIDConnectConfig with a capital ID, while the builder property is
    // openIdConnectConfig. Only the serial name here has to match the wire.
    val OPENIDCONNECTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("openIDConnectConfig"))
    val OWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("owner"))
    val OWNERCONTACT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerContact"))
    val QUERYDEPTHLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("queryDepthLimit"))
    val RESOLVERCOUNTLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("resolverCountLimit"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val URIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("uris"))
    val USERPOOLCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("userPoolConfig"))
    val VISIBILITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("visibility"))
    val WAFWEBACLARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("wafWebAclArn"))
    // xrayEnabled is the only boolean field of the object.
    val XRAYENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("xrayEnabled"))
    // Each field call registers a descriptor with this object so that findNextFieldIndex can
    // return its index. The order here is alphabetical by key, but the dispatch loop below does
    // not depend on key order in the JSON.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALAUTHENTICATIONPROVIDERS_DESCRIPTOR)
        field(APIID_DESCRIPTOR)
        field(APITYPE_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(AUTHENTICATIONTYPE_DESCRIPTOR)
        field(DNS_DESCRIPTOR)
        field(ENHANCEDMETRICSCONFIG_DESCRIPTOR)
        field(INTROSPECTIONCONFIG_DESCRIPTOR)
        field(LAMBDAAUTHORIZERCONFIG_DESCRIPTOR)
        field(LOGCONFIG_DESCRIPTOR)
        field(MERGEDAPIEXECUTIONROLEARN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OPENIDCONNECTCONFIG_DESCRIPTOR)
        field(OWNER_DESCRIPTOR)
        field(OWNERCONTACT_DESCRIPTOR)
        field(QUERYDEPTHLIMIT_DESCRIPTOR)
        field(RESOLVERCOUNTLIMIT_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(URIS_DESCRIPTOR)
        field(USERPOOLCONFIG_DESCRIPTOR)
        field(VISIBILITY_DESCRIPTOR)
        field(WAFWEBACLARN_DESCRIPTOR)
        field(XRAYENABLED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The provider list is collected in JSON order. A null element throws and discards
                // the list built so far, so additionalAuthenticationProviders is either read in
                // full or the whole read fails.
                ADDITIONALAUTHENTICATIONPROVIDERS_DESCRIPTOR.index -> builder.additionalAuthenticationProviders = deserializer.deserializeList(ADDITIONALAUTHENTICATIONPROVIDERS_DESCRIPTOR) {
                    val col0 = mutableListOf<AdditionalAuthenticationProvider>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'additionalAuthenticationProviders'.")
                        col0.add(deserializeAdditionalAuthenticationProviderDocument(deserializer))
                    }
                    col0
                }
                APIID_DESCRIPTOR.index -> builder.apiId = deserializeString()
                // apiType, authenticationType and visibility are enum kinds read as strings, and
                // each type's fromValue decides how a string is mapped.
                APITYPE_DESCRIPTOR.index -> builder.apiType = GraphQlApiType.fromValue(deserializeString())
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                AUTHENTICATIONTYPE_DESCRIPTOR.index -> builder.authenticationType = AuthenticationType.fromValue(deserializeString())
                // For dns, each entry's key is read first, then its value. A null value throws
                // instead of being stored, so a map such as {"a": null} fails the whole read. A
                // repeated key overwrites the earlier entry in the mutable map.
                DNS_DESCRIPTOR.index -> builder.dns = deserializer.deserializeMap(DNS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'dns'.")
                        map0[k0] = deserializeString()
                    }
                    map0
                }
                // Nested objects such as enhancedMetricsConfig are consumed whole by their readers
                // from the shared deserializer, which then sits at the next key of this object.
                ENHANCEDMETRICSCONFIG_DESCRIPTOR.index -> builder.enhancedMetricsConfig = deserializeEnhancedMetricsConfigDocument(deserializer)
                INTROSPECTIONCONFIG_DESCRIPTOR.index -> builder.introspectionConfig = GraphQlApiIntrospectionConfig.fromValue(deserializeString())
                LAMBDAAUTHORIZERCONFIG_DESCRIPTOR.index -> builder.lambdaAuthorizerConfig = deserializeLambdaAuthorizerConfigDocument(deserializer)
                LOGCONFIG_DESCRIPTOR.index -> builder.logConfig = deserializeLogConfigDocument(deserializer)
                MERGEDAPIEXECUTIONROLEARN_DESCRIPTOR.index -> builder.mergedApiExecutionRoleArn = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OPENIDCONNECTCONFIG_DESCRIPTOR.index -> builder.openIdConnectConfig = deserializeOpenIdConnectConfigDocument(deserializer)
                OWNER_DESCRIPTOR.index -> builder.owner = deserializeString()
                OWNERCONTACT_DESCRIPTOR.index -> builder.ownerContact = deserializeString()
                // queryDepthLimit and resolverCountLimit are read as Ints, with no range check in
                // this function.
                QUERYDEPTHLIMIT_DESCRIPTOR.index -> builder.queryDepthLimit = deserializeInt()
                RESOLVERCOUNTLIMIT_DESCRIPTOR.index -> builder.resolverCountLimit = deserializeInt()
                // tags uses the same entry loop as dns: the key, a null check, then a string
                // value, with the key name in the error text.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                        map0[k0] = deserializeString()
                    }
                    map0
                }
                // uris follows the same pattern. An empty JSON object yields an empty map, because
                // hasNextEntry is false at once.
                URIS_DESCRIPTOR.index -> builder.uris = deserializer.deserializeMap(URIS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'uris'.")
                        map0[k0] = deserializeString()
                    }
                    map0
                }
                // userPoolConfig is read by a function imported from the transform package. The
                // other nested readers are called unqualified and so come from this serde package.
                USERPOOLCONFIG_DESCRIPTOR.index -> builder.userPoolConfig = deserializeUserPoolConfigDocument(deserializer)
                VISIBILITY_DESCRIPTOR.index -> builder.visibility = GraphQlApiVisibility.fromValue(deserializeString())
                WAFWEBACLARN_DESCRIPTOR.index -> builder.wafWebAclArn = deserializeString()
                XRAYENABLED_DESCRIPTOR.index -> builder.xrayEnabled = deserializeBoolean()
                // A null index means the end of the object was reached. Apart from a thrown
                // exception, this is the only way out of the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after all keys are read, so it sees the final value of any key that
    // appeared more than once.
    builder.correctErrors()
    return builder.build()
}
