/*
 * Reads a DeleteDataSource HTTP response. On a non-success status it reads the whole body and
 * passes it to throwDeleteDataSourceError, and on success it builds an empty response without
 * touching the body.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.DeleteDataSourceResponse
import aws.sdk.kotlin.services.appsync.serde.throwDeleteDataSourceError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteDataSourceOperationDeserializer : HttpDeserialize<DeleteDataSourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteDataSourceResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // Here the caller reads the body and passes it in, unlike DeleteApiKey, where the
            // error helper reads it.
            throwDeleteDataSourceError(context, call, response.body.readAll())
        }
        val builder = DeleteDataSourceResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
