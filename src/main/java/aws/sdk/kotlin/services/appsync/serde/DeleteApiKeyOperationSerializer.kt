/*
 * Builds the HTTP DELETE request that removes a single API key. Both identifiers go into the URL
 * path, and no body is set.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteApiKeyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteApiKeyOperationSerializer : HttpSerializer.NonStreaming<DeleteApiKeyRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteApiKeyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        with(builder) {
            url {
                // Both checks run before the path is built, with apiId checked first. A null in
                // either throws IllegalArgumentException.
                require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
                require(input.id != null) { "id is bound to the URI and must not be null" }
                // With apiId "abc" and id "k1" the path is v1/apis/abc/apikeys/k1. The two ids are
                // label-encoded, while the fixed words are path-encoded.
                path.encodedSegments {
                    add(PercentEncoding.Path.encode("v1"))
                    add(PercentEncoding.Path.encode("apis"))
                    add(PercentEncoding.SmithyLabel.encode(input.apiId))
                    add(PercentEncoding.Path.encode("apikeys"))
                    add(PercentEncoding.SmithyLabel.encode(input.id))
                }
            }
        }
        return builder
    }
}
