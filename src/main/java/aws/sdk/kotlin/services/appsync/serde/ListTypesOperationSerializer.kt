/*
 * Builds the HTTP GET request that lists the types of one API. The request's apiId becomes a path
 * label between fixed segments, and the optional format, maxResults and nextToken become query
 * parameters only when they are set. The serializer keeps no state and attaches no body.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ListTypesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListTypesOperationSerializer : HttpSerializer.NonStreaming<ListTypesRequest> {
    override fun serialize(context: ExecutionContext, input: ListTypesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // apiId is checked before the path is built, so a null id fails with
            // IllegalArgumentException instead of leaving a segment out of the path.
            require(input.apiId != null) { "apiId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                // The id is encoded with the label rules, while the fixed segments use plain path
                // encoding.
                add(PercentEncoding.SmithyLabel.encode(input.apiId))
                add(PercentEncoding.Path.encode("types"))
            }
            // Null parameters are left out of the query; for example, maxResults 25 with no format
            // or token yields only maxResults=25.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.format?.let { add("format", it.value) }
                input.maxResults?.let { add("maxResults", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
            }
        }
        return builder
    }
}
