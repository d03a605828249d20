package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteChannelNamespaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteChannelNamespaceOperationDeserializer : HttpDeserializer.NonStreaming<DeleteChannelNamespaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteChannelNamespaceResponse {
        // Error responses leave through the throwing helper, so only a success status reaches the
        // return.
        if (!call.response.status.isSuccess()) throwDeleteChannelNamespaceError(context, call, payload)
        // The response has no fields, so a successful body is ignored.
        return DeleteChannelNamespaceResponse { }
    }
}
