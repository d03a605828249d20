package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteTypeResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializes DeleteTypeResponse body
 */
public class DeleteTypeOperationDeserializer : HttpDeserializer.NonStreaming<DeleteTypeResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): DeleteTypeResponse {
        // The error helper returns Nothing, so the code below runs only for success statuses.
        if (!call.response.status.isSuccess()) throwDeleteTypeError(context, call, payload)
        // The body is never read on success, so the payload is ignored.
        val builder = DeleteTypeResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
