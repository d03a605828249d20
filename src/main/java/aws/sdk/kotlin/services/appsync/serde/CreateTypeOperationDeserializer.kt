package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.CreateTypeResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateTypeOperationDeserializer : HttpDeserializer.NonStreaming<CreateTypeResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateTypeResponse {
        val response = call.response

        // Error statuses go to throwCreateTypeError before any body parsing.
        if (!response.status.isSuccess()) {
            throwCreateTypeError(context, call, payload)
        }

        return CreateTypeResponse {
            // A missing payload leaves every response field unset, but correctErrors still runs.
            if (payload != null) {
                deserializeCreateTypeOperationBody(this, payload)
            }
            correctErrors()
        }
    }

}
