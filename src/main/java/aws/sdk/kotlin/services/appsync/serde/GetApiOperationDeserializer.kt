package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.GetApiResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetApiOperationDeserializer : HttpDeserializer.NonStreaming<GetApiResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetApiResponse {
        // throwGetApiError always throws, so only success responses are parsed below.
        if (!call.response.status.isSuccess()) throwGetApiError(context, call, payload)

        val builder = GetApiResponse.Builder()
        // An absent body yields a response with no api set rather than an error.
        if (payload != null) {
            deserializeGetApiOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
