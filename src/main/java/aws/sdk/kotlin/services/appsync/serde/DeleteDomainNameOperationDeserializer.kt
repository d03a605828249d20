package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteDomainNameResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteDomainNameOperationDeserializer : HttpDeserializer.NonStreaming<DeleteDomainNameResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteDomainNameResponse {
        // The helper returns Nothing, so error statuses never reach the builder.
        if (!call.response.status.isSuccess()) throwDeleteDomainNameError(context, call, payload)
        val builder = DeleteDomainNameResponse.Builder()
        // The body is not read. correctErrors() runs on the builder before build().
        builder.correctErrors()
        return builder.build()
    }
}
