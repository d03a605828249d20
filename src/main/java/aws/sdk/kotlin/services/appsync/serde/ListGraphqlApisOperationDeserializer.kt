package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ListGraphqlApisResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListGraphqlApisOperationDeserializer : HttpDeserializer.NonStreaming<ListGraphqlApisResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListGraphqlApisResponse {
        val response = call.response
        // A non-success status never returns here, because the error helper's return type is
        // Nothing. Only success responses reach the parsing below.
        if (!response.status.isSuccess()) {
            throwListGraphqlApisError(context, call, payload)
        }

        val builder = ListGraphqlApisResponse.Builder()
        // A null payload leaves every field unset instead of failing.
        if (payload != null) {
            deserializeListGraphqlApisOperationBody(builder, payload)
        }

        // This runs after the body is read, so it sees every field the payload set.
        builder.correctErrors()
        return builder.build()
    }
}
