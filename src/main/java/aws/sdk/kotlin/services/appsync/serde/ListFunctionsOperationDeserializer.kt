package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ListFunctionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Non-success statuses never return; they always throw through throwListFunctionsError.
 */
internal class ListFunctionsOperationDeserializer : HttpDeserializer.NonStreaming<ListFunctionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListFunctionsResponse {
        if (!call.response.status.isSuccess()) {
            throwListFunctionsError(context, call, payload)
        }
        val builder = ListFunctionsResponse.Builder()
        // A missing body leaves every field unset instead of failing.
        if (payload != null) {
            deserializeListFunctionsOperationBody(builder, payload)
        }
        // correctErrors runs before build, so build sees a builder that correctErrors has already
        // adjusted, whether or not a body was read.
        builder.correctErrors()
        return builder.build()
    }
}
