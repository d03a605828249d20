package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteGraphqlApiResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializes DeleteGraphqlApiResponse body
 */
public class DeleteGraphqlApiOperationDeserializer : HttpDeserializer.NonStreaming<DeleteGraphqlApiResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): DeleteGraphqlApiResponse {
        // The error helper returns Nothing, so the code below runs only for success statuses.
        if (!call.response.status.isSuccess()) throwDeleteGraphqlApiError(context, call, payload)
        // The body is never read on success, so the payload is ignored.
        val builder = DeleteGraphqlApiResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
