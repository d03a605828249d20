/*
 * Builds the request for listing APIs: a GET to /v2/apis whose only inputs are optional query
 * parameters, with no body set.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ListApisRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class ListApisOperationSerializer : HttpSerializer.NonStreaming<ListApisRequest> {
    override fun serialize(context: ExecutionContext, input: ListApisRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/v2/apis"
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // A parameter is added only when its input is set. For example, maxResults 25
                // becomes maxResults=25, and a null nextToken adds nothing. Values are passed
                // decoded and encoded using the SmithyLabel scheme.
                input.maxResults?.let {
                    add("maxResults", it.toString())
                }
                input.nextToken?.let {
                    add("nextToken", it)
                }
            }
        }
        return builder
    }
}
