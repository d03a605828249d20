package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.StartSchemaCreationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serialize HTTP requests for the RestJson1 protocol.
 */
class StartSchemaCreationOperationSerializer : HttpSerializer.NonStreaming<StartSchemaCreationRequest> {
    override fun serialize(context: ExecutionContext, input: StartSchemaCreationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // apiId fills a path segment, so a null value fails here with IllegalArgumentException
        // before any path is built.
        require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
        // The resulting path is v1/apis/{apiId}/schemacreation.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("apis"))
            // Label encoding keeps the id inside one segment even if it contains characters such
            // as '/'.
            add(PercentEncoding.SmithyLabel.encode(input.apiId))
            add(PercentEncoding.Path.encode("schemacreation"))
        }
        val payload = serializeStartSchemaCreationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body, and setMissing keeps any value already
        // present.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
