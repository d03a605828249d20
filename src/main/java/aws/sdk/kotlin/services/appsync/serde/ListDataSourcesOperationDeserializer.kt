package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ListDataSourcesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListDataSourcesOperationDeserializer : HttpDeserializer.NonStreaming<ListDataSourcesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDataSourcesResponse {
        val response = call.response
        // The error helper returns Nothing, so a non-success status never reaches the builder.
        if (!response.status.isSuccess()) {
            throwListDataSourcesError(context, call, payload)
        }

        val builder = ListDataSourcesResponse.Builder()
        // A null payload leaves every field unset; correctErrors still runs before build.
        if (payload != null) deserializeListDataSourcesOperationBody(builder, payload)
        
        builder.correctErrors()
        return builder.build()
    }
}
