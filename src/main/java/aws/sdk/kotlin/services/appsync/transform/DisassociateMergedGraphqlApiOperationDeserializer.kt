package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.DisassociateMergedGraphqlApiResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DisassociateMergedGraphqlApiOperationDeserializer : HttpDeserialize<DisassociateMergedGraphqlApiResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DisassociateMergedGraphqlApiResponse {
        // The throw helper returns Nothing, so everything below runs only for success statuses.
        if (!call.response.status.isSuccess()) {
            throwDisassociateMergedGraphqlApiError(context, call)
        }

        val builder = DisassociateMergedGraphqlApiResponse.Builder()
        val payload = call.response.body.readAll()
        // A missing body is not an error. The response is then built with no fields set.
        if (payload != null) {
            deserializeDisassociateMergedGraphqlApiOperationBody(builder, payload)
        }

        // This runs on every path, including an empty body, before build().
        builder.correctErrors()

        return builder.build()
    }
}
