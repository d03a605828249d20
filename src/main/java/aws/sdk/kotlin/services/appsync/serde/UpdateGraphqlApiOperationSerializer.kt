/*
 * Builds the HTTP request for an AppSync UpdateGraphqlApi call. The serializer sets the method to
 * POST and puts the API id into the path v1/apis/{apiId}. It then hands the JSON body to
 * serializeUpdateGraphqlApiOperationBody. That function declares one descriptor per JSON member
 * and groups them into an object descriptor. It writes only the members whose request property is
 * non-null, and passes nested structures to their own document serializers.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.UpdateGraphqlApiRequest
import aws.sdk.kotlin.services.appsync.transform.serializeUserPoolConfigDocument
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Implements the non-streaming serializer contract, so the whole body is produced as one byte
 * array before the request builder is returned.
 */
internal class UpdateGraphqlApiOperationSerializer : HttpSerializer.NonStreaming<UpdateGraphqlApiRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateGraphqlApiRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Fails with IllegalArgumentException before any path segment is added when apiId is
            // null, because the id is part of the URI rather than the body. It also lets apiId be
            // used as a non-null String below.
            requireNotNull(input.apiId) { "apiId is bound to the URI and must not be null" }
            // Segments added here must already be encoded. The two literal segments use path
            // encoding, while the id uses the label encoding, so characters in the id are escaped
            // as part of a single segment.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
            }
        }
        // The body is built on every call, even when every optional property is null, since the
        // struct below is still opened and closed.
        builder.body = HttpBody.fromBytes(serializeUpdateGraphqlApiOperationBody(context, input))
        // setMissing keeps any Content-Type already on the builder, so JSON is only the default.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Returns the JSON body as bytes. apiId is not written here because the serializer above already
 * places it in the path.
 */
internal fun serializeUpdateGraphqlApiOperationBody(context: ExecutionContext, input: UpdateGraphqlApiRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        // The descriptors are local and rebuilt on each call. SerialKind tells the serializer how
        // to write each value, and JsonSerialName gives the exact JSON key, so renaming a key here
        // changes the wire format.
        val ADDITIONALAUTHENTICATIONPROVIDERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("additionalAuthenticationProviders"))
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
        val USERPOOLCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("userPoolConfig"))
        val XRAYENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("xrayEnabled"))

        // Collects the member descriptors into the object descriptor that serializeStruct needs to
        // open the JSON object.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ADDITIONALAUTHENTICATIONPROVIDERS_DESCRIPTOR)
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
            field(USERPOOLCONFIG_DESCRIPTOR)
            field(XRAYENABLED_DESCRIPTOR)
        }

        // Each member is wrapped in ?.let, so a null property is left out entirely rather than
        // written as JSON null. For example, a request with only name = "x" produces {"name":"x"}.
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // A non-null but empty list is still written, as
            // "additionalAuthenticationProviders":[]. Each entry is written through
            // serializeAdditionalAuthenticationProviderDocument.
            input.additionalAuthenticationProviders?.let { inputVal ->
                listField(ADDITIONALAUTHENTICATIONPROVIDERS_DESCRIPTOR) {
                    for (entryVal in inputVal) {
                        serializeSdkSerializable(asSdkSerializable(entryVal, ::serializeAdditionalAuthenticationProviderDocument))
                    }
                }
            }
            // Enum members are written as their .value string rather than the Kotlin constant
            // name. The same holds for introspectionConfig.
            input.authenticationType?.let { inputVal ->
                field(AUTHENTICATIONTYPE_DESCRIPTOR, inputVal.value)
            }
            // Nested structures are passed to per-type document serializers, which write their own
            // nested JSON objects. The same pattern is used for the other struct members below.
            input.enhancedMetricsConfig?.let { inputVal ->
                field(ENHANCEDMETRICSCONFIG_DESCRIPTOR, inputVal, ::serializeEnhancedMetricsConfigDocument)
            }
            input.introspectionConfig?.let { inputVal ->
                field(INTROSPECTIONCONFIG_DESCRIPTOR, inputVal.value)
            }
            input.lambdaAuthorizerConfig?.let { inputVal ->
                field(LAMBDAAUTHORIZERCONFIG_DESCRIPTOR, inputVal, ::serializeLambdaAuthorizerConfigDocument)
            }
            input.logConfig?.let { inputVal ->
                field(LOGCONFIG_DESCRIPTOR, inputVal, ::serializeLogConfigDocument)
            }
            input.mergedApiExecutionRoleArn?.let { inputVal ->
                field(MERGEDAPIEXECUTIONROLEARN_DESCRIPTOR, inputVal)
            }
            input.name?.let { inputVal ->
                field(NAME_DESCRIPTOR, inputVal)
            }
            input.openIdConnectConfig?.let { inputVal ->
                field(OPENIDCONNECTCONFIG_DESCRIPTOR, inputVal, ::serializeOpenIdConnectConfigDocument)
            }
            input.ownerContact?.let { inputVal ->
                field(OWNERCONTACT_DESCRIPTOR, inputVal)
            }
            // Integer and boolean members are written as plain JSON numbers and booleans without
            // any range checks, so limits are not validated on this side.
            input.queryDepthLimit?.let { inputVal ->
                field(QUERYDEPTHLIMIT_DESCRIPTOR, inputVal)
            }
            input.resolverCountLimit?.let { inputVal ->
                field(RESOLVERCOUNTLIMIT_DESCRIPTOR, inputVal)
            }
            input.userPoolConfig?.let { inputVal ->
                field(USERPOOLCONFIG_DESCRIPTOR, inputVal, ::serializeUserPoolConfigDocument)
            }
            input.xrayEnabled?.let { inputVal ->
                field(XRAYENABLED_DESCRIPTOR, inputVal)
            }
        }
    }
    // Reached only after serializeStruct has closed the object, so the bytes form one complete
    // JSON document.
    return serializer.toByteArray()
}
