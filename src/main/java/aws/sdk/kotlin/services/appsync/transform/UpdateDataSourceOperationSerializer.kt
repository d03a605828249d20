/*
 * Builds the HTTP request for UpdateDataSource: a POST whose path holds the API id and data source
 * name, with a JSON body from serializeUpdateDataSourceOperationBody.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.UpdateDataSourceRequest
import aws.sdk.kotlin.services.appsync.serde.serializeUpdateDataSourceOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateDataSourceOperationSerializer: HttpSerialize<UpdateDataSourceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateDataSourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // For apiId "abc" and name "ds" the path is "/v1/apis/abc/datasources/ds"; each label
            // is encoded on its own, so characters inside it cannot form extra path segments.
            path.encoded = listOf("v1", "apis", input.apiId.toString().encodeLabel(), "datasources", input.name.toString().encodeLabel()).joinToString(separator = "/", prefix = "/")
        }
        val payload = serializeUpdateDataSourceOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already on the builder and only adds the JSON type
        // when none is set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
