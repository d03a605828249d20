package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.StartDataSourceIntrospectionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class StartDataSourceIntrospectionOperationSerializer : HttpSerializer.NonStreaming<StartDataSourceIntrospectionRequest> {
    override fun serialize(context: ExecutionContext, input: StartDataSourceIntrospectionRequest): HttpRequestBuilder {
    val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Fixed path with no labels, so no input member goes into the URL. The whole request
            // travels in the body.
            path.encoded = "/v1/datasources/introspections"
        }
        val payload = serializeStartDataSourceIntrospectionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only when there is a body. setMissing keeps any value already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
