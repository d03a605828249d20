package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ListChannelNamespacesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListChannelNamespacesOperationDeserializer : HttpDeserializer.NonStreaming<ListChannelNamespacesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListChannelNamespacesResponse =
        if (!call.response.status.isSuccess()) {
            throwListChannelNamespacesError(context, call, payload)
        } else {
            val builder = ListChannelNamespacesResponse.Builder()
            // A null payload still yields a response, with channelNamespaces and nextToken left
            // unset.
            if (payload != null) {
                deserializeListChannelNamespacesOperationBody(builder, payload)
            }

            // Runs only after the body fields are set, just before build.
            builder.correctErrors()
            builder.build()
        }
}
