package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ListSourceApiAssociationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListSourceApiAssociationsOperationDeserializer : HttpDeserializer.NonStreaming<ListSourceApiAssociationsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSourceApiAssociationsResponse {
        if (!call.response.status.isSuccess()) throwListSourceApiAssociationsError(context, call, payload)

        val builder = ListSourceApiAssociationsResponse.Builder()
        if (payload != null) {
            deserializeListSourceApiAssociationsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
