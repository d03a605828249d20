/*
 * Builds the HTTP GET request that reads a data source introspection. The introspection id becomes
 * the last path segment after the fixed literals v1/datasources/introspections, and three optional
 * inputs become query parameters. Only the id is required.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.GetDataSourceIntrospectionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetDataSourceIntrospectionOperationSerializer : HttpSerializer.NonStreaming<GetDataSourceIntrospectionRequest> {
    override fun serialize(context: ExecutionContext, input: GetDataSourceIntrospectionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null id fails with IllegalArgumentException before any segment or parameter is
            // written.
            require(input.introspectionId != null) { "introspectionId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("datasources"))
                add(PercentEncoding.Path.encode("introspections"))
                add(PercentEncoding.SmithyLabel.encode(input.introspectionId))
            }
            // Parameters are supplied in decoded form and encoded with the label scheme. Each one
            // is added only when it is non-null, so an unset input adds nothing to the query.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.includeModelsSdl != null)
                    // Values are sent with toString, so true becomes includeModelsSDL=true. The
                    // query key is spelled SDL in capitals, unlike the property name.
                    add("includeModelsSDL", input.includeModelsSdl.toString())
                if (input.maxResults != null)
                    // For example, a maxResults of 25 becomes maxResults=25.
                    add("maxResults", input.maxResults.toString())
                if (input.nextToken != null)
                    add("nextToken", input.nextToken)
            }
        }

        return builder
    }
}
