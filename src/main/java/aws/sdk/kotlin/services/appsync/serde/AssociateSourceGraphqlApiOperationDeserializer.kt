package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AssociateSourceGraphqlApiResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class AssociateSourceGraphqlApiOperationDeserializer : HttpDeserializer.NonStreaming<AssociateSourceGraphqlApiResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: kotlin.ByteArray?): AssociateSourceGraphqlApiResponse {
        val response = call.response
        // Non-success responses never reach the body parser, because the error path always throws.
        if (!response.status.isSuccess()) {
            throwAssociateSourceGraphqlApiError(context, call, payload)
        }
        val builder = AssociateSourceGraphqlApiResponse.Builder()
        // A missing payload still yields a response: its fields stay unset and it still goes
        // through correctErrors before build.
        if (payload != null) {
            deserializeAssociateSourceGraphqlApiOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
