/*
 * Builds the GET request for listing domain names: a fixed path /v1/domainnames with no body.
 * maxResults and nextToken become query parameters only when they are set.
 */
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

        builder.method = HttpMethod.GET

        return builder.apply {
            url {
                path.encoded = "/v1/domainnames"
                parameters {
                    // A null maxResults leaves the parameter out.
                    input.maxResults?.let { append("maxResults", it.toString()) }
                    // nextToken follows the same rule as maxResults. For example, maxResults 25
                    // with a null nextToken gives only maxResults=25.
                    if (input.nextToken != null) {
                        append("nextToken", input.nextToken)
                    }
                }
            }
        }
    }
}
