package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AssociateSourceGraphqlApiRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class AssociateSourceGraphqlApiOperationSerializer : HttpSerializer.NonStreaming<AssociateSourceGraphqlApiRequest> {
    override fun serialize(context: ExecutionContext, input: AssociateSourceGraphqlApiRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { 
            // Fails before any request is built or sent if the identifier is missing, because it
            // forms a required path segment.
            val mergedApiIdentifier = requireNotNull(input.mergedApiIdentifier) { "mergedApiIdentifier is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.path.encode("v1"))
                add(PercentEncoding.path.encode("mergedApis"))
                // Label encoding percent-escapes reserved characters such as '/', so the
                // identifier always stays a single path segment.
                add(PercentEncoding.smithyLabel.encode(mergedApiIdentifier))
                add(PercentEncoding.path.encode("sourceApiAssociations"))
            }
        }
        val payload = serializeAssociateSourceGraphqlApiOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only when a body exists, and it never replaces a value that is
        // already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        
        return builder
    }
}
