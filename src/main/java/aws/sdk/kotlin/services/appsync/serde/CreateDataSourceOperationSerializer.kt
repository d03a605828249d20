/*
 * Builds the HTTP request for creating a data source: a POST to /v1/apis/{apiId}/datasources with
 * a JSON body. The serializer class sets the method and URL, then calls
 * serializeCreateDataSourceOperationBody for the body bytes. It adds a JSON content type only when
 * the body is not empty. The body function pairs each top-level JSON key with a field descriptor
 * and registers all of them in one object descriptor. It then writes only the request members that
 * are non-null, handing nested config objects to their own serialize functions.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CreateDataSourceRequest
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

public class CreateDataSourceOperationSerializer : HttpSerializer.NonStreaming<CreateDataSourceRequest> {
    public override fun serialize(context: ExecutionContext, input: CreateDataSourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // apiId is the only request member placed in the URL, and a null value throws
            // IllegalArgumentException here, before any body is serialized.
            val apiId = requireNotNull(input.apiId) { "apiId is bound to the URI and must not be null" }
            path.encodedSegments {
                // The fixed segments use the path encoding, while apiId uses the label encoding;
                // an apiId of abc123 gives /v1/apis/abc123/datasources.
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                add(PercentEncoding.SmithyLabel.encode(apiId))
                add(PercentEncoding.Path.encode("datasources"))
            }
        }
        builder.body = HttpBody.fromBytes(serializeCreateDataSourceOperationBody(context, input))
        // setMissing keeps any Content-Type already on the builder and adds application/json only
        // when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeCreateDataSourceOperationBody(context: ExecutionContext, input: CreateDataSourceRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor ties one JSON key to its kind; metricsConfig and type are declared as Enum
    // and are written from their string value.
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DYNAMODBCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dynamodbConfig"))
    val ELASTICSEARCHCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("elasticsearchConfig"))
    val EVENTBRIDGECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("eventBridgeConfig"))
    val HTTPCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("httpConfig"))
    val LAMBDACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaConfig"))
    val METRICSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("metricsConfig"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OPENSEARCHSERVICECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("openSearchServiceConfig"))
    val RELATIONALDATABASECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("relationalDatabaseConfig"))
    val SERVICEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceRoleArn"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    // The object descriptor must list every field descriptor used in the struct block below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(DYNAMODBCONFIG_DESCRIPTOR)
        field(ELASTICSEARCHCONFIG_DESCRIPTOR)
        field(EVENTBRIDGECONFIG_DESCRIPTOR)
        field(HTTPCONFIG_DESCRIPTOR)
        field(LAMBDACONFIG_DESCRIPTOR)
        field(METRICSCONFIG_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OPENSEARCHSERVICECONFIG_DESCRIPTOR)
        field(RELATIONALDATABASECONFIG_DESCRIPTOR)
        field(SERVICEROLEARN_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // Null members are skipped rather than written as JSON null, so a request with only name "ds1"
    // and type set produces a body with just those two keys.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // Struct members pass a function reference that writes the nested object inside this
        // field.
        input.dynamodbConfig?.let { field(DYNAMODBCONFIG_DESCRIPTOR, it, ::serializeDynamodbDataSourceConfigDocument) }
        input.elasticsearchConfig?.let { field(ELASTICSEARCHCONFIG_DESCRIPTOR, it, ::serializeElasticsearchDataSourceConfigDocument) }
        input.eventBridgeConfig?.let { field(EVENTBRIDGECONFIG_DESCRIPTOR, it, ::serializeEventBridgeDataSourceConfigDocument) }
        input.httpConfig?.let { field(HTTPCONFIG_DESCRIPTOR, it, ::serializeHttpDataSourceConfigDocument) }
        input.lambdaConfig?.let { field(LAMBDACONFIG_DESCRIPTOR, it, ::serializeLambdaDataSourceConfigDocument) }
        // The enum's value string is written, not the enum constant's name.
        input.metricsConfig?.let { field(METRICSCONFIG_DESCRIPTOR, it.value) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.openSearchServiceConfig?.let { field(OPENSEARCHSERVICECONFIG_DESCRIPTOR, it, ::serializeOpenSearchServiceDataSourceConfigDocument) }
        input.relationalDatabaseConfig?.let { field(RELATIONALDATABASECONFIG_DESCRIPTOR, it, ::serializeRelationalDatabaseDataSourceConfigDocument) }
        input.serviceRoleArn?.let { field(SERVICEROLEARN_DESCRIPTOR, it) }
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
    }
    // The bytes hold the whole object written by serializeStruct above.
    return serializer.toByteArray()
}
