package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteApiKeyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteApiKeyOperationDeserializer : HttpDeserializer.NonStreaming<DeleteApiKeyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteApiKeyResponse {
        val response = call.response
        // Any non-success status goes to the error path. That path always throws, so the builder
        // below only runs for success.
        if (!response.status.isSuccess()) {
            throwDeleteApiKeyError(context, call, payload)
        }

        // The success body is never read, so the result carries nothing from the payload.
        return DeleteApiKeyResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
