package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.GetDataSourceIntrospectionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetDataSourceIntrospectionOperationDeserializer : HttpDeserializer.NonStreaming<GetDataSourceIntrospectionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDataSourceIntrospectionResponse {
        val response = call.response
        // A non-success status always throws here, so the code below only sees success responses.
        if (!response.status.isSuccess()) throwGetDataSourceIntrospectionError(context, call, payload)

        val builder = GetDataSourceIntrospectionResponse.Builder()

        // A null payload yields a response whose body fields are left unset.
        if (payload != null)
            deserializeGetDataSourceIntrospectionOperationBody(builder, payload)

        // Runs after the body is read, so it sees every field the payload set.
        builder.correctErrors()
        return builder.build()
    }
}
