package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CreateDataSourceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class CreateDataSourceOperationSerializer : HttpSerializer.NonStreaming<CreateDataSourceRequest> {
    public override fun serialize(context: ExecutionContext, input: CreateDataSourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // A null apiId throws IllegalArgumentException before any request is sent, because it
            // fills a path segment.
            val apiId = requireNotNull(input.apiId) { "apiId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                // With apiId "abc" the path is /v1/apis/abc/datasources; only the apiId uses label
                // encoding.
                add(PercentEncoding.SmithyLabel.encode(apiId))
                add(PercentEncoding.Path.encode("datasources"))
            }
        }
        builder.body = HttpBody.fromBytes(serializeCreateDataSourceOperationBody(context, input))
        // Content-Type is set only for a non-empty body, and setMissing keeps any value already
        // set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
