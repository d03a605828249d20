package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.UpdateApiResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateApiOperationDeserializer : HttpDeserializer.NonStreaming<UpdateApiResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateApiResponse {
        // Any non-success status throws. throwUpdateApiError returns Nothing, so the builder below
        // is only reached on success.
        if (!call.response.status.isSuccess()) {
            throwUpdateApiError(context, call, payload)
        }
        val builder = UpdateApiResponse.Builder()
        // A null payload leaves every field unset.
        payload?.also {
            deserializeUpdateApiOperationBody(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}
