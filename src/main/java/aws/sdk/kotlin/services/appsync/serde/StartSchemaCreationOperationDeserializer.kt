package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.StartSchemaCreationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class StartSchemaCreationOperationDeserializer : HttpDeserializer.NonStreaming<StartSchemaCreationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartSchemaCreationResponse {
        // A non-success status throws before any builder is made.
        if (!call.response.status.isSuccess()) throwStartSchemaCreationError(context, call, payload)
        val builder = StartSchemaCreationResponse.Builder()
        // A null payload leaves every response member unset.
        if (payload != null) {
            deserializeStartSchemaCreationOperationBody(builder, payload)
        }
        // Runs after the body is parsed and before build, so it sees the deserialized values.
        builder.correctErrors()

        return builder.build()
    }
}
