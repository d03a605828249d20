/*
 * Builds the HTTP DELETE request for DeleteApiKey, which names the key with two path labels: the
 * API id and then the key id, each encoded separately.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.DeleteApiKeyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteApiKeyOperationSerializer : HttpSerialize<DeleteApiKeyRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteApiKeyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // apiId a1 and id k1 give /v1/apis/a1/apikeys/k1, and the template fixes the order of
            // the two labels.
            path.encoded = "/v1/apis/${input.apiId.toString().encodeLabel()}/apikeys/${input.id.toString().encodeLabel()}"
        }
        return builder
    }
}
