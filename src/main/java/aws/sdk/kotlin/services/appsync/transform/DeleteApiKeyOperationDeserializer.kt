package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.DeleteApiKeyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteApiKeyOperationDeserializer : HttpDeserialize<DeleteApiKeyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteApiKeyResponse {
        val response = call.response
        // A non-success status goes to throwDeleteApiKeyError, which never returns, so the builder
        // below is only reached on success.
        if (!response.status.isSuccess()) {
            throwDeleteApiKeyError(context, call)
        }
        val builder = DeleteApiKeyResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
