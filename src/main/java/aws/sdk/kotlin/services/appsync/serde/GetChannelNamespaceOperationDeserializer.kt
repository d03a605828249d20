package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.GetChannelNamespaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetChannelNamespaceOperationDeserializer : HttpDeserializer.NonStreaming<GetChannelNamespaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetChannelNamespaceResponse {
        // throwGetChannelNamespaceError is expected to throw for every non-success status, so the
        // builder only ever sees success responses.
        if (!call.response.status.isSuccess()) throwGetChannelNamespaceError(context, call, payload)

        val builder = GetChannelNamespaceResponse.Builder()
        // With a null payload no body is parsed, and the response holds only defaults after
        // correctErrors.
        if (payload != null) {
            deserializeGetChannelNamespaceOperationBody(builder, payload)
        }

        // correctErrors runs before build so that the build step is not stopped by unset fields.
        builder.correctErrors()
        return builder.build()
    }
}
