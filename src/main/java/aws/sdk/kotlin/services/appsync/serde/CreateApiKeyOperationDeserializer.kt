package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CreateApiKeyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateApiKeyOperationDeserializer : HttpDeserializer.NonStreaming<CreateApiKeyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateApiKeyResponse {
        // A non-success status never reaches the builder, because throwCreateApiKeyError returns
        // Nothing.
        if (!call.response.status.isSuccess()) throwCreateApiKeyError(context, call, payload)
        val builder = CreateApiKeyResponse.Builder()
        // With no payload, every member stays unset, and correctErrors still runs before build.
        if (payload != null) {
            deserializeCreateApiKeyOperationBody(builder, payload)
        }
        return builder.apply {
            correctErrors()
        }.build()
    }
}
