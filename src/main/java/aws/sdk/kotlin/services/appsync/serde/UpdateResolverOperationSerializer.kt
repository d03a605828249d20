package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.UpdateResolverRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UpdateResolverOperationSerializer : HttpSerializer.NonStreaming<UpdateResolverRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateResolverRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Each URI label is checked before any segment is added, so a null value fails fast
            // with an IllegalArgumentException.
            require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
            require(input.typeName != null) { "typeName is bound to the URI and must not be null" }
            require(input.fieldName != null) { "fieldName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                // Labels use SmithyLabel encoding so characters such as "/" in an id cannot add
                // extra path segments.
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("types"))
                add(PercentEncoding.SmithyLabel.encode(input.typeName))
                add(PercentEncoding.Path.encode("resolvers"))
                add(PercentEncoding.SmithyLabel.encode(input.fieldName))
            }
        }
        val payload = serializeUpdateResolverOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only for a non-empty body, and setMissing keeps any value already
        // present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
