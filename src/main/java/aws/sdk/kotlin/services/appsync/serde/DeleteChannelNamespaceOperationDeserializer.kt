package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteChannelNamespaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteChannelNamespaceOperationDeserializer : HttpDeserializer.NonStreaming<DeleteChannelNamespaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteChannelNamespaceResponse {
        val response = call.response
        // A non-success status always throws through throwDeleteChannelNamespaceError. The builder
        // below runs only for success.
        if (!response.status.isSuccess()) {
            throwDeleteChannelNamespaceError(context, call, payload)
        }

        // The success body is never read, so the result holds nothing from the payload.
        return DeleteChannelNamespaceResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
