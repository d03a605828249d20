/*
 * Turns a CreateApiCacheRequest into an HTTP request. serialize sets the method and builds a path
 * from the API id, then asks serializeCreateApiCacheOperationBody for the JSON bytes of the
 * remaining cache settings. The id travels only in the URI, and the body function writes only the
 * properties that are set.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CreateApiCacheRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds POST v1/apis/{apiId}/ApiCaches with a JSON body.
 */
internal class CreateApiCacheOperationSerializer : HttpSerializer.NonStreaming<CreateApiCacheRequest> {
    override fun serialize(context: ExecutionContext, input: CreateApiCacheRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The check runs inside the url block before any segment is added, so a null apiId
            // throws IllegalArgumentException with this message and no request is returned.
            require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
            path.encodedSegments {
                // The fixed segments use Path encoding, while the apiId label uses SmithyLabel
                // encoding and is added as a single segment of its own. An id containing a slash,
                // such as a/b, is therefore escaped rather than read as an extra path level.
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("ApiCaches"))
            }
        }
        // HttpBody.fromBytes wraps whatever bytes the body function returned. The Content-Type
        // header depends on that result, so it is added only when the wrapped body is not Empty.
        builder.body = HttpBody.fromBytes(serializeCreateApiCacheOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

internal fun serializeCreateApiCacheOperationBody(context: ExecutionContext, input: CreateApiCacheRequest) : ByteArray {
        val serializer = JsonSerializer()
        // The descriptors use fully qualified SerialKind and JsonSerialName names. The three enum
        // kinds are written as their value strings, while the two booleans and ttl are written as
        // raw values.
        val APICACHINGBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Enum, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("apiCachingBehavior"))
        val ATRESTENCRYPTIONENABLED_DESCRIPTOR = SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Boolean, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("atRestEncryptionEnabled"))
        val HEALTHMETRICSCONFIG_DESCRIPTOR = SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Enum, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("healthMetricsConfig"))
        val TRANSITENCRYPTIONENABLED_DESCRIPTOR = SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Boolean, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("transitEncryptionEnabled"))
        val TTL_DESCRIPTOR = SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Long, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("ttl"))
        val TYPE_DESCRIPTOR = SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Enum, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("type"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(APICACHINGBEHAVIOR_DESCRIPTOR)
            field(ATRESTENCRYPTIONENABLED_DESCRIPTOR)
            field(HEALTHMETRICSCONFIG_DESCRIPTOR)
            field(TRANSITENCRYPTIONENABLED_DESCRIPTOR)
            field(TTL_DESCRIPTOR)
            field(TYPE_DESCRIPTOR)
        }
        // beginStruct and endStruct bracket the fields explicitly. Every property here is
        // optional, so a request with none set still serializes to {} rather than to zero bytes,
        // and the Content-Type header is therefore still added.
        serializer.beginStruct(OBJ_DESCRIPTOR).apply {
            input.apiCachingBehavior?.let {field(APICACHINGBEHAVIOR_DESCRIPTOR, it.value)}
            input.atRestEncryptionEnabled?.let {field(ATRESTENCRYPTIONENABLED_DESCRIPTOR, it)}
            input.healthMetricsConfig?.let {field(HEALTHMETRICSCONFIG_DESCRIPTOR, it.value)}
            input.transitEncryptionEnabled?.let {field(TRANSITENCRYPTIONENABLED_DESCRIPTOR, it)}
            input.ttl?.let {field(TTL_DESCRIPTOR, it)}
            input.type?.let {field(TYPE_DESCRIPTOR, it.value)}
        }.endStruct()
        return serializer.toByteArray()
    }
