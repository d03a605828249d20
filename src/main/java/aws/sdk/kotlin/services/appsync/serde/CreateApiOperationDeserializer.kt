package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CreateApiResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateApiOperationDeserializer : HttpDeserializer.NonStreaming<CreateApiResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateApiResponse {
        // A non-success status never returns, because throwCreateApiError is called instead of
        // building a response.
        if (!call.response.status.isSuccess()) throwCreateApiError(context, call, payload)
        val builder = CreateApiResponse.Builder()
        // A null payload leaves every member unset, and correctErrors is still applied before
        // build.
        if (payload != null) {
            deserializeCreateApiOperationBody(builder, payload)
        }
        return builder.apply {
            correctErrors()
        }.build()
    }
}
