package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.GetApiCacheResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetApiCacheOperationDeserializer : HttpDeserializer.NonStreaming<GetApiCacheResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetApiCacheResponse {
        // A non-success status never reaches the builder, because throwGetApiCacheError returns
        // Nothing and always throws.
        if (!call.response.status.isSuccess()) throwGetApiCacheError(context, call, payload)

        val builder = GetApiCacheResponse.Builder()
        // A null payload leaves every field unset, so the response is built from defaults alone.
        if (payload != null) {
            deserializeGetApiCacheOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
