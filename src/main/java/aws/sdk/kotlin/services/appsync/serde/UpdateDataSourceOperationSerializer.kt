/*
 * Builds the HTTP request for updating a data source by turning an UpdateDataSourceRequest into a
 * POST with a labelled URI path and a JSON body. The serializer class checks that apiId and name
 * are present, places them in the path, then calls the body function for everything else. The body
 * function declares one JSON field descriptor per optional request field and writes only the
 * fields that are non-null. Nested configuration objects are handed to separate document
 * serializers, passed by function reference. The resulting bytes become the request body, and a
 * JSON content type is added when the body is not empty.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.UpdateDataSourceRequest
import aws.sdk.kotlin.services.appsync.transform.serializeOpenSearchServiceDataSourceConfigDocument
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateDataSourceOperationSerializer : HttpSerializer.NonStreaming<UpdateDataSourceRequest>  {
    override fun serialize(context: ExecutionContext, input: UpdateDataSourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        
        builder.url {
            // Both labels are checked before any path segment is added, so a null apiId or name
            // throws IllegalArgumentException and no request with a partial path is returned.
            requireNotNull(input.apiId) { "apiId is bound to the URI and must not be null" }
            requireNotNull(input.name) { "name is bound to the URI and must not be null" }
            // Fixed segments use Path encoding, while the caller's values use SmithyLabel
            // encoding. For example, apiId "abc" and name "my source" yield
            // /v1/apis/abc/datasources/ followed by the name with its space percent-encoded.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("datasources"))
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }
        // apiId and name have no descriptors in the body function, so they travel only in the URI
        // and never in the JSON.
        val payload = serializeUpdateDataSourceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        
        // The header is only added when the body is not HttpBody.Empty. setMissing keeps any
        // Content-Type that is already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        
        return builder
    }
}

internal fun serializeUpdateDataSourceOperationBody(context: ExecutionContext, input: UpdateDataSourceRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call. Each one pairs a JSON key with a kind. The two
    // Enum-kind fields are later written as their string value.
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DYNAMODBCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dynamodbConfig"))
    val ELASTICSEARCHCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("elasticsearchConfig"))
    val EVENTBRIDGECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("eventBridgeConfig"))
    val HTTPCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("httpConfig"))
    val LAMBDACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaConfig"))
    val METRICSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("metricsConfig"))
    val OPENSEARCHSERVICECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("openSearchServiceConfig"))
    val RELATIONALDATABASECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("relationalDatabaseConfig"))
    val SERVICEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceRoleArn"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(DYNAMODBCONFIG_DESCRIPTOR)
        field(ELASTICSEARCHCONFIG_DESCRIPTOR)
        field(EVENTBRIDGECONFIG_DESCRIPTOR)
        field(HTTPCONFIG_DESCRIPTOR)
        field(LAMBDACONFIG_DESCRIPTOR)
        field(METRICSCONFIG_DESCRIPTOR)
        field(OPENSEARCHSERVICECONFIG_DESCRIPTOR)
        field(RELATIONALDATABASECONFIG_DESCRIPTOR)
        field(SERVICEROLEARN_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    // Fields are written in this order, and a null property is skipped rather than emitted as JSON
    // null. An input with only description set therefore yields an object holding that single key.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.dynamodbConfig?.let { field(DYNAMODBCONFIG_DESCRIPTOR, it, ::serializeDynamodbDataSourceConfigDocument) }
        input.elasticsearchConfig?.let { field(ELASTICSEARCHCONFIG_DESCRIPTOR, it, ::serializeElasticsearchDataSourceConfigDocument) }
        input.eventBridgeConfig?.let { field(EVENTBRIDGECONFIG_DESCRIPTOR, it, ::serializeEventBridgeDataSourceConfigDocument) }
        input.httpConfig?.let { field(HTTPCONFIG_DESCRIPTOR, it, ::serializeHttpDataSourceConfigDocument) }
        input.lambdaConfig?.let { field(LAMBDACONFIG_DESCRIPTOR, it, ::serializeLambdaDataSourceConfigDocument) }
        // The enum is written as its .value string, not as the Kotlin object.
        input.metricsConfig?.let { field(METRICSCONFIG_DESCRIPTOR, it.value) }
        input.openSearchServiceConfig?.let { field(OPENSEARCHSERVICECONFIG_DESCRIPTOR, it, ::serializeOpenSearchServiceDataSourceConfigDocument) }
        input.relationalDatabaseConfig?.let { field(RELATIONALDATABASECONFIG_DESCRIPTOR, it, ::serializeRelationalDatabaseDataSourceConfigDocument) }
        input.serviceRoleArn?.let { field(SERVICEROLEARN_DESCRIPTOR, it) }
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
    }
    // This returns the bytes of the single JSON object written above, which the class wraps with
    // HttpBody.fromBytes.
    return serializer.toByteArray()
}
