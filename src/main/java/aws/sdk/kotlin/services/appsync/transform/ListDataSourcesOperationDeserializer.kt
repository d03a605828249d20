package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.ListDataSourcesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListDataSourcesOperationDeserializer : HttpDeserialize<ListDataSourcesResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListDataSourcesResponse {
        val response = call.response
        // Never returns on a non-2xx status; the error helper always throws, so success parsing
        // follows only.
        if (!response.status.isSuccess()) throwListDataSourcesError(context, call)

        val builder = ListDataSourcesResponse.Builder()

        // A null body skips parsing, leaving every field unset.
        response.body.readAll()?.let { deserializeListDataSourcesOperationBody(builder, it) }

        return builder.apply { correctErrors() }.build()
    }
}
