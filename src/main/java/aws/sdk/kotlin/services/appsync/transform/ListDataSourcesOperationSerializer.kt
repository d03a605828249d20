/*
 * Builds the HTTP GET request that lists the data sources of one API. The API id goes into the
 * path, and the optional paging values go into the query string.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.ListDataSourcesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListDataSourcesOperationSerializer : HttpSerialize<ListDataSourcesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListDataSourcesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The id is label-encoded so its characters cannot add path segments. For example,
            // apiId "abc" gives "/v1/apis/abc/datasources".
            path.encoded = listOf("v1", "apis", input.apiId.toString().encodeLabel(), "datasources").joinToString(separator = "/", prefix = "/")
            parameters {
                // A null maxResults is left off the query.
                input.maxResults?.let { append("maxResults", it.toString()) }
                // nextToken is also only appended when set.
                input.nextToken?.let { append("nextToken", it) }
            }
        }

        // No body is set, because every input travels in the path or the query.
        return builder
    }
}
