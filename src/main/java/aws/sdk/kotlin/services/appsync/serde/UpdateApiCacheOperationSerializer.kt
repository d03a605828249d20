/*
 * Builds the HTTP request for UpdateApiCache: a POST to /v1/apis/{apiId}/ApiCaches/update with a
 * JSON body that holds the cache settings. The class sets the method and path, then gets the
 * payload from serializeUpdateApiCacheOperationBody and sets the JSON content type.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.UpdateApiCacheRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateApiCacheOperationSerializer : HttpSerializer.NonStreaming<UpdateApiCacheRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateApiCacheRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST

        builder.url {
            // apiId fills a path segment, so a null value fails with IllegalArgumentException
            // before any request is produced.
            require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                // Only the ID uses label encoding; the fixed segments around it use plain path
                // encoding.
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("ApiCaches"))
                add(PercentEncoding.Path.encode("update"))
            }
        }

        val payload = serializeUpdateApiCacheOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type that is already present on the builder.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")

        return builder
    }
}

internal fun serializeUpdateApiCacheOperationBody(context: ExecutionContext, input: UpdateApiCacheRequest): ByteArray {
    val serializer = JsonSerializer()
    // Enum fields are written as their string value and ttl as a Long, and these descriptors are
    // rebuilt on every call.
    val APICACHINGBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("apiCachingBehavior"))
    val HEALTHMETRICSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("healthMetricsConfig"))
    val TTL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ttl"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APICACHINGBEHAVIOR_DESCRIPTOR)
        field(HEALTHMETRICSCONFIG_DESCRIPTOR)
        field(TTL_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // Null members are left out rather than written as null, so a request with only ttl = 3600
        // serializes to {"ttl":3600}, and one with nothing set serializes to {}.
        input.apiCachingBehavior?.let { field(APICACHINGBEHAVIOR_DESCRIPTOR, it.value) }
        input.healthMetricsConfig?.let { field(HEALTHMETRICSCONFIG_DESCRIPTOR, it.value) }
        input.ttl?.let { field(TTL_DESCRIPTOR, it) }
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
    }.endStruct()
    return serializer.toByteArray()
}
