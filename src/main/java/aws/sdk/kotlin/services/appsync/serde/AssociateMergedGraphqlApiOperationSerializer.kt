package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AssociateMergedGraphqlApiRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class AssociateMergedGraphqlApiOperationSerializer : HttpSerializer.NonStreaming<AssociateMergedGraphqlApiRequest> {
    override fun serialize(context: ExecutionContext, input: AssociateMergedGraphqlApiRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            val sourceApiIdentifier = requireNotNull(input.sourceApiIdentifier) { "sourceApiIdentifier is bound to the URI and must not be null" }
            // v1/sourceApis/{sourceApiIdentifier}/mergedApiAssociations
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("sourceApis"))
                add(PercentEncoding.SmithyLabel.encode(sourceApiIdentifier))
                add(PercentEncoding.Path.encode("mergedApiAssociations"))
            }
        }
        builder.body = HttpBody.fromBytes(serializeAssociateMergedGraphqlApiOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
