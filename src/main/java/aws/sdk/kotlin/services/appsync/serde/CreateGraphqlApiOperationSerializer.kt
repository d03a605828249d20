/*
 * Builds the HTTP request that creates a GraphQL API: a POST to /v1/apis whose body is a JSON
 * object made from the request's non-null members. The serializer class sets the method and path,
 * then calls serializeCreateGraphqlApiOperationBody for the body bytes. That function declares one
 * field descriptor per JSON key and groups them into an object descriptor. It then writes each
 * present member through a JsonSerializer, handing nested structures to per-type document
 * serializers such as serializeUserPoolConfigDocument. Every call creates its own builder and
 * serializer, so no state is shared between requests.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CreateGraphqlApiRequest
import aws.sdk.kotlin.services.appsync.transform.serializeUserPoolConfigDocument
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateGraphqlApiOperationSerializer : HttpSerializer.NonStreaming<CreateGraphqlApiRequest> {
    override fun serialize(context: ExecutionContext, input: CreateGraphqlApiRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/v1/apis"
        // The body is fully built as bytes before it is attached, so the whole JSON document is
        // encoded during this call.
        builder.body = HttpBody.fromBytes(serializeCreateGraphqlApiOperationBody(context, input))
        // Content-Type is set only when a body exists, and setMissing keeps any Content-Type
        // already on the builder instead of replacing it.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeCreateGraphqlApiOperationBody(context: ExecutionContext, input: CreateGraphqlApiRequest): kotlin.ByteArray {
        // The serializer collects output as the struct below is written; its bytes are read only
        // once, at the end.
        val serializer = JsonSerializer()
        
        // Each descriptor pairs a SerialKind, which picks how the value is encoded, with the exact
        // JSON key it is written under, for example List for additionalAuthenticationProviders or
        // Map for tags.
        val ADDITIONALAUTHENTICATIONPROVIDERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("additionalAuthenticationProviders"))        
        val APITYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("apiType"))
        val AUTHENTICATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("authenticationType"))
        val ENHANCEDMETRICSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("enhancedMetricsConfig"))
        val INTROSPECTIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("introspectionConfig"))
        val LAMBDAAUTHORIZERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaAuthorizerConfig"))
        val LOGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("logConfig"))
        val MERGEDAPIEXECUTIONROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mergedApiExecutionRoleArn"))
        val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
        val OPENIDCONNECTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("openIDConnectConfig"))
        val OWNERCONTACT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerContact"))
        val QUERYDEPTHLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("queryDepthLimit"))
        val RESOLVERCOUNTLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("resolverCountLimit"))
        val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
        val USERPOOLCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("userPoolConfig"))
        val VISIBILITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("visibility"))
        val XRAYENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("xrayEnabled"))
        
        // The object descriptor registers all seventeen field descriptors so serializeStruct knows
        // the shape of the object it opens.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ADDITIONALAUTHENTICATIONPROVIDERS_DESCRIPTOR)
            field(APITYPE_DESCRIPTOR)
            field(AUTHENTICATIONTYPE_DESCRIPTOR)
            field(ENHANCEDMETRICSCONFIG_DESCRIPTOR)
            field(INTROSPECTIONCONFIG_DESCRIPTOR)
            field(LAMBDAAUTHORIZERCONFIG_DESCRIPTOR)
            field(LOGCONFIG_DESCRIPTOR)
            field(MERGEDAPIEXECUTIONROLEARN_DESCRIPTOR)
            field(NAME_DESCRIPTOR)
            field(OPENIDCONNECTCONFIG_DESCRIPTOR)
            field(OWNERCONTACT_DESCRIPTOR)
            field(QUERYDEPTHLIMIT_DESCRIPTOR)
            field(RESOLVERCOUNTLIMIT_DESCRIPTOR)
            field(TAGS_DESCRIPTOR)
            field(USERPOOLCONFIG_DESCRIPTOR)
            field(VISIBILITY_DESCRIPTOR)
            field(XRAYENABLED_DESCRIPTOR)
        }
        
        
        // Each member is written only when it is non-null, so unset members are left out of the
        // JSON rather than sent as null. For example, a request with only name = "demo" and
        // xrayEnabled = false serializes to {"name":"demo","xrayEnabled":false}. Keys appear in
        // the order of the blocks below.
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            input.additionalAuthenticationProviders?.let { 
                
                // Only a null list is skipped, so an empty list is still sent as []; each element
                // is written as a nested object by its document serializer.
                listField(ADDITIONALAUTHENTICATIONPROVIDERS_DESCRIPTOR) { 
                    for (el0 in it) { 
                        serializeSdkSerializable(el0.asSdkSerializable(::serializeAdditionalAuthenticationProviderDocument))
                    }
                }
            }
            input.apiType?.let { 
                
                
                // Enums are sent as their value string, which is the wire form, not the Kotlin
                // constant name.
                field(APITYPE_DESCRIPTOR, it.value) 
            }
            input.authenticationType?.let { 
                
                
                field(AUTHENTICATIONTYPE_DESCRIPTOR, it.value) 
            }
            input.enhancedMetricsConfig?.let { 
                
                // Nested structures are passed with a function reference that writes the inner
                // object's own members inside this key.
                field(ENHANCEDMETRICSCONFIG_DESCRIPTOR, it, ::serializeEnhancedMetricsConfigDocument)
            }
            input.introspectionConfig?.let { 
                
                
                field(INTROSPECTIONCONFIG_DESCRIPTOR, it.value) 
            }
            input.lambdaAuthorizerConfig?.let { 
                
                field(LAMBDAAUTHORIZERCONFIG_DESCRIPTOR, it, ::serializeLambdaAuthorizerConfigDocument)
            }
            input.logConfig?.let { 
                
                field(LOGCONFIG_DESCRIPTOR, it, ::serializeLogConfigDocument)
            }
            input.mergedApiExecutionRoleArn?.let { 
                
                
                field(MERGEDAPIEXECUTIONROLEARN_DESCRIPTOR, it) 
            }
            input.name?.let { 
                
                
                field(NAME_DESCRIPTOR, it) 
            }
            input.openIdConnectConfig?.let { 
                
                field(OPENIDCONNECTCONFIG_DESCRIPTOR, it, ::serializeOpenIdConnectConfigDocument)
            }
            input.ownerContact?.let { 
                
                
                field(OWNERCONTACT_DESCRIPTOR, it) 
            }
            input.queryDepthLimit?.let { 
                
                
                // Integer limits are written as JSON numbers; zero is still sent because only null
                // is skipped.
                field(QUERYDEPTHLIMIT_DESCRIPTOR, it) 
            }
            input.resolverCountLimit?.let { 
                
                
                field(RESOLVERCOUNTLIMIT_DESCRIPTOR, it) 
            }
            input.tags?.let { 
                
                
                // Each tag becomes one key/value entry of a JSON object, and an empty map is sent
                // as {}.
                mapField(TAGS_DESCRIPTOR) {
                    it.forEach { (key, value) -> entry(key, value) }
                }
            }
            input.userPoolConfig?.let { 
                
                field(USERPOOLCONFIG_DESCRIPTOR, it, ::serializeUserPoolConfigDocument)
            }
            input.visibility?.let { 
                
                
                field(VISIBILITY_DESCRIPTOR, it.value) 
            }
            input.xrayEnabled?.let { 
                
                
                // A false value is still written, since the null check is the only thing that
                // drops a member.
                field(XRAYENABLED_DESCRIPTOR, it) 
            }
        }
        // The finished JSON bytes are returned for serialize to wrap in an HttpBody.
        return serializer.toByteArray()
    }
