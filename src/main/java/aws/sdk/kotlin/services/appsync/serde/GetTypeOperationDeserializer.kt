package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.GetTypeResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetTypeOperationDeserializer : HttpDeserializer.NonStreaming<GetTypeResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTypeResponse {
        val response = call.response

        // A non-success status throws before any builder work.
        if (!response.status.isSuccess()) throwGetTypeError(context, call, payload)

        val builder = GetTypeResponse.Builder()

        // A null payload still gives a response, with type left unset.
        if (payload != null) {
            deserializeGetTypeOperationBody(builder, payload)
        }

        // This runs on every success path, including an empty body.
        builder.correctErrors()
        return builder.build()
    }
}
