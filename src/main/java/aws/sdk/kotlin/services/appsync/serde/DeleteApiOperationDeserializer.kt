package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteApiResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteApiOperationDeserializer : HttpDeserializer.NonStreaming<DeleteApiResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteApiResponse {
        val response = call.response
        // A non-success status always throws through the error path. The builder below runs only
        // for success.
        if (!response.status.isSuccess()) {
            throwDeleteApiError(context, call, payload)
        }

        // The success body is never read, so the result holds nothing from the payload.
        return DeleteApiResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
