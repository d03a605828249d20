package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.UpdateApiKeyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateApiKeyOperationDeserializer : HttpDeserializer.NonStreaming<UpdateApiKeyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateApiKeyResponse {
        val response = call.response

        // Non-success statuses go to the error path before any body parsing.
        if (!response.status.isSuccess()) {
            throwUpdateApiKeyError(context, call, payload)
        }

        val builder = UpdateApiKeyResponse.Builder()
        // With a null payload the builder stays empty, yet correctErrors and build still run.
        if (payload != null) {
            deserializeUpdateApiKeyOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
