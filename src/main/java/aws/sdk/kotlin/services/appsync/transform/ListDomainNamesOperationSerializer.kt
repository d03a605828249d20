package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.ListDomainNamesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListDomainNamesOperationSerializer : HttpSerialize<ListDomainNamesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListDomainNamesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        // GET with no body, so every input is sent as a query parameter.
        builder.method = HttpMethod.GET

        return builder.apply {
            url {
                path = "/v1/domainnames"
                parameters {
                    // Zero counts as unset, so maxResults=0 is never sent and the server's own
                    // default applies.
                    if (input.maxResults != 0) {
                        append("maxResults", input.maxResults.toString())
                    }
                    // A null nextToken leaves the parameter out entirely.
                    if (input.nextToken != null) {
                        append("nextToken", input.nextToken)
                    }
                }
            }
        }
    }
}
