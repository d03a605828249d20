package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteResolverResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializes DeleteResolverResponse body
 */
public class DeleteResolverOperationDeserializer : HttpDeserializer.NonStreaming<DeleteResolverResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): DeleteResolverResponse {
        // The error helper returns Nothing, so the code below runs only for success statuses.
        if (!call.response.status.isSuccess()) throwDeleteResolverError(context, call, payload)
        // The body is never read on success, so the payload is ignored.
        val builder = DeleteResolverResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
