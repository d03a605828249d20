package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DeleteApiCacheResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteApiCacheOperationDeserializer : HttpDeserializer.NonStreaming<DeleteApiCacheResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteApiCacheResponse {
        if (!call.response.status.isSuccess()) throwDeleteApiCacheError(context, call, payload)
        return DeleteApiCacheResponse.Builder().apply { correctErrors() }.build()
    }
}
