/*
 * Builds the HTTP PUT request that sets the environment variables of one GraphQL API. The
 * serializer class sets the method and the path, with the API id as a label segment. It then calls
 * the body function, which writes a JSON object holding only the environmentVariables map, and
 * sends those bytes as the request body.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.PutGraphqlApiEnvironmentVariablesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutGraphqlApiEnvironmentVariablesOperationSerializer : HttpSerializer.NonStreaming<PutGraphqlApiEnvironmentVariablesRequest> {
    override fun serialize(context: ExecutionContext, input: PutGraphqlApiEnvironmentVariablesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // apiId becomes part of the path, so a null value throws IllegalArgumentException before
        // any segment is added.
        require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("apis"))
            // SmithyLabel encoding escapes the id as one segment, so a slash inside it cannot
            // split the path.
            add(PercentEncoding.SmithyLabel.encode(input.apiId))
            add(PercentEncoding.Path.encode("environmentVariables"))
        }
        val payload = serializePutGraphqlApiEnvironmentVariablesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Only a non-empty body gets a content type, and setMissing keeps any Content-Type header
        // that is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializePutGraphqlApiEnvironmentVariablesOperationBody(context: ExecutionContext, input: PutGraphqlApiEnvironmentVariablesRequest): ByteArray {
    val serializer = JsonSerializer()

    // The descriptors are rebuilt on each call and tie the Kotlin property to the JSON key
    // "environmentVariables".
    val ENVIRONMENTVARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("environmentVariables"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTVARIABLES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // If the map is null, the key is left out of the object rather than written as null.
        if (input.environmentVariables != null) {
            mapField(ENVIRONMENTVARIABLES_DESCRIPTOR) {
                // Entries are written in the map's own iteration order, each one as a JSON string
                // pair.
                input.environmentVariables.forEach { (key, value) ->
                    entry(key, value)
                }
            }
        }
    }
    return serializer.toByteArray()
}
