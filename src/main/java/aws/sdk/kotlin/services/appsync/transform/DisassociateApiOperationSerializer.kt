/*
 * Builds the DELETE request that removes the API association of the domain name given in the
 * input. The domain name is the only request data and travels in the URL path, with no body set.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.DisassociateApiRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DisassociateApiOperationSerializer : HttpSerialize<DisassociateApiRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DisassociateApiRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // encodeLabel escapes the domain name so that characters reserved in a path, such as a
            // slash, stay inside this one segment.
            path.encoded = "/v1/domainnames/${input.domainName.toString().encodeLabel()}/apiassociation"
        }
        return builder
    }
}
