package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.UpdateResolverResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateResolverOperationDeserializer : HttpDeserializer.NonStreaming<UpdateResolverResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateResolverResponse {
        val response = call.response
        // A non-2xx status never returns from here: the error helper always throws, so what
        // follows only runs for success responses.
        if (!response.status.isSuccess()) throwUpdateResolverError(context, call, payload)

        val builder = UpdateResolverResponse.Builder()
        // A null payload leaves every field unset and still yields a response.
        payload?.let { deserializeUpdateResolverOperationBody(builder, it) }

        // correctErrors runs before build so that build does not fail when the body was missing or
        // partial.
        builder.correctErrors()
        return builder.build()
    }
}
