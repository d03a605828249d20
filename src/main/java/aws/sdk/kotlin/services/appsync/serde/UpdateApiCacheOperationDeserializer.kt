package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.UpdateApiCacheResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateApiCacheOperationDeserializer : HttpDeserializer.NonStreaming<UpdateApiCacheResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateApiCacheResponse {
        val response = call.response

        // Any non-2xx status goes to the error path, which returns Nothing, so the builder below
        // is reached only on success.
        if (!response.status.isSuccess()) {
            throwUpdateApiCacheError(context, call, payload)
        }

        val builder = UpdateApiCacheResponse.Builder()
        // With no body every response field stays unset, but correctErrors and build still run.
        if (payload != null) {
            deserializeUpdateApiCacheOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
