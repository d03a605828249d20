package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.StartSchemaMergeResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserialize HTTP responses for the RestJson1 protocol.
 */
class StartSchemaMergeOperationDeserializer : HttpDeserializer.NonStreaming<StartSchemaMergeResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartSchemaMergeResponse {
        // Any non-success status goes to the error path, which always throws, so the code below
        // runs only for successful responses.
        if (!call.response.status.isSuccess()) throwStartSchemaMergeError(context, call, payload)
        val builder = StartSchemaMergeResponse.Builder()
        // With no payload, the builder keeps its initial values, but correctErrors and build still
        // run.
        if (payload != null) {
            deserializeStartSchemaMergeOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
