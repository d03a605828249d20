package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteFunctionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteFunctionOperationDeserializer : HttpDeserializer.NonStreaming<DeleteFunctionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteFunctionResponse {
        // A non-success status is handed to throwDeleteFunctionError. A successful body is never
        // read into the response.
        if (!call.response.status.isSuccess()) throwDeleteFunctionError(context, call, payload)
        val builder = DeleteFunctionResponse.Builder()
        // correctErrors() runs on the builder before build().
        builder.correctErrors()
        return builder.build()
    }
}
