/*
 * Builds the DELETE request for a custom domain name. The single domainName label must be
 * non-null, and it is escaped as one path segment after the two fixed segments.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteDomainNameRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds DELETE /v1/domainnames/{domainName}.
 */
public class DeleteDomainNameOperationSerializer : HttpSerializer.NonStreaming<DeleteDomainNameRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteDomainNameRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // requireNotNull throws IllegalArgumentException if domainName is null, before any
            // segment is added.
            val bindLabelDomainName = requireNotNull(input.domainName) { "domainName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("domainnames"))
                // SmithyLabel encoding is applied to the caller's value, while the constants use
                // Path encoding.
                add(PercentEncoding.SmithyLabel.encode(bindLabelDomainName))
            }
        }

        // The builder leaves the body and query unset.
        return builder
    }
}
