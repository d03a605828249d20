package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ListApisResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListApisOperationDeserializer : HttpDeserializer.NonStreaming<ListApisResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListApisResponse =
        if (!call.response.status.isSuccess()) {
            throwListApisError(context, call, payload)
        } else {
            val builder = ListApisResponse.Builder()
            // A null payload is not an error: the response is built with every body field left
            // unset.
            if (payload != null) {
                deserializeListApisOperationBody(builder, payload)
            }

            // Runs after the body is parsed, so it sees the fields the payload set.
            builder.correctErrors()
            builder.build()
        }
}
