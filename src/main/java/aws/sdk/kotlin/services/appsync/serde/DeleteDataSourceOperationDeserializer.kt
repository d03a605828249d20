package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteDataSourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteDataSourceOperationDeserializer : HttpDeserializer.NonStreaming<DeleteDataSourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteDataSourceResponse {
        // Only a success status passes this line, because the helper's Nothing return type means
        // it never returns.
        if (!call.response.status.isSuccess()) throwDeleteDataSourceError(context, call, payload)
        val builder = DeleteDataSourceResponse.Builder()
        // No fields are read from the body. correctErrors() runs on the builder before build().
        builder.correctErrors()
        return builder.build()
    }
}
