package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ListResolversByFunctionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListResolversByFunctionOperationDeserializer : HttpDeserializer.NonStreaming<ListResolversByFunctionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListResolversByFunctionResponse {
        val response = call.response
        // Any non-success status throws from the helper, whose type is Nothing, so the code below
        // only handles success.
        if (!response.status.isSuccess()) {
            throwListResolversByFunctionError(context, call, payload)
        }

        val builder = ListResolversByFunctionResponse.Builder()
        // With no payload the builder stays empty instead of failing.
        if (payload != null) {
            deserializeListResolversByFunctionOperationBody(builder, payload)
        }

        // This runs after parsing, so it covers fields the payload left unset.
        builder.correctErrors()
        return builder.build()
    }
}
