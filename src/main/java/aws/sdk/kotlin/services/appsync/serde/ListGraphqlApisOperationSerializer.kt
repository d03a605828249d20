/*
 * Builds a GET request to /v1/apis for ListGraphqlApis, carrying each optional request value as a
 * query parameter and setting no body.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ListGraphqlApisRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListGraphqlApisOperationSerializer : HttpSerializer.NonStreaming<ListGraphqlApisRequest> {
    override fun serialize(context: ExecutionContext, input: ListGraphqlApisRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url.path.encoded = "/v1/apis"
        // Values are given decoded and encoded with PercentEncoding.SmithyLabel. Each parameter is
        // added only when its input is non-null, so maxResults = 25 with everything else null
        // gives only maxResults=25.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            if (input.apiType != null) {
                add("apiType", input.apiType.value)
            }
            if (input.maxResults != null) {
                add("maxResults", input.maxResults.toString())
            }
            if (input.nextToken != null) {
                add("nextToken", input.nextToken)
            }
            if (input.owner != null) {
                add("owner", input.owner.value)
            }
        }

        return builder
    }
}
