package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CreateChannelNamespaceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateChannelNamespaceOperationSerializer : HttpSerializer.NonStreaming<CreateChannelNamespaceRequest> {
    override fun serialize(context: ExecutionContext, input: CreateChannelNamespaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // apiId fills a URI label, so it is checked before any path segment is built.
            require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v2"))
                add(PercentEncoding.Path.encode("apis"))
                // Label encoding keeps the id inside one segment of
                // /v2/apis/{apiId}/channelNamespaces.
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("channelNamespaces"))
            }
        }

        val payload = serializeCreateChannelNamespaceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // set default Content-Type if one hasn't already been set
        if (builder.body !is HttpBody.Empty) {
            // An empty body gets no Content-Type.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
