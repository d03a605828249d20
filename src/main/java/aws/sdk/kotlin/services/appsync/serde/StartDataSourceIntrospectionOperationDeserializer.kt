package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.StartDataSourceIntrospectionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class StartDataSourceIntrospectionOperationDeserializer : HttpDeserializer.NonStreaming<StartDataSourceIntrospectionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartDataSourceIntrospectionResponse {
        val response = call.response
        // A non-success status goes to the error path, so the body is parsed only on success.
        if (!response.status.isSuccess()) {
            throwStartDataSourceIntrospectionError(context, call, payload)
        }

        val builder = StartDataSourceIntrospectionResponse.Builder()

        // With no payload, nothing is read into the builder.
        if (payload != null) {
            deserializeStartDataSourceIntrospectionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
