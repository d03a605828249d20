package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.PutGraphqlApiEnvironmentVariablesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutGraphqlApiEnvironmentVariablesOperationDeserializer : HttpDeserializer.NonStreaming<PutGraphqlApiEnvironmentVariablesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutGraphqlApiEnvironmentVariablesResponse {
        if (!call.response.status.isSuccess()) throwPutGraphqlApiEnvironmentVariablesError(context, call, payload)
        val builder = PutGraphqlApiEnvironmentVariablesResponse.Builder()
        if (payload != null) {
            deserializePutGraphqlApiEnvironmentVariablesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
