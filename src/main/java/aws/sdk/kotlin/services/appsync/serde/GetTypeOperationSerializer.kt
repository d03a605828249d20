/*
 * Builds the HTTP GET request that fetches one type of an API. apiId and typeName are required and
 * encoded into the path v1/apis/{apiId}/types/{typeName}. The optional format value is the only
 * query parameter.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.GetTypeRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetTypeOperationSerializer : HttpSerializer.NonStreaming<GetTypeRequest> {
    override fun serialize(context: ExecutionContext, input: GetTypeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null apiId or typeName throws IllegalArgumentException before the URL is built, so
            // the request never goes out with an empty path segment.
            val apiId = requireNotNull(input.apiId) { "apiId is bound to the URI and must not be null" }
            val typeName = requireNotNull(input.typeName) { "typeName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("apis"))
                add(PercentEncoding.SmithyLabel.encode(apiId))
                add(PercentEncoding.Path.encode("types"))
                add(PercentEncoding.SmithyLabel.encode(typeName))
            }
            // decodedParameters takes raw values and encodes them with SmithyLabel. When format is
            // null, nothing is added and the URL has no query string. Otherwise it gains
            // format=<its value>.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.format?.let { add("format", it.value) }
            }
        }
        return builder
    }
}
