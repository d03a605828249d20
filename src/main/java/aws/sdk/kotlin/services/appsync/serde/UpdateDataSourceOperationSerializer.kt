package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.UpdateDataSourceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateDataSourceOperationSerializer : HttpSerializer.NonStreaming<UpdateDataSourceRequest>  {
    override fun serialize(context: ExecutionContext, input: UpdateDataSourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        
        builder.url {
            // Both ids are path labels, so a null would leave a hole in the URI; failing here
            // reports the missing field before any request is sent.
            requireNotNull(input.apiId) { "apiId is bound to the URI and must not be null" }
            requireNotNull(input.name) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                // Labels use SmithyLabel encoding so a slash or other reserved character in the id
                // stays inside one segment instead of splitting the path.
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("datasources"))
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }
        val payload = serializeUpdateDataSourceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        
        // Content-Type is only added when a body exists, and setMissing keeps any value a caller
        // already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        
        return builder
    }
}
