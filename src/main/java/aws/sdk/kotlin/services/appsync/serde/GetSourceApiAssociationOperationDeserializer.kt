package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.GetSourceApiAssociationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetSourceApiAssociationOperationDeserializer : HttpDeserializer.NonStreaming<GetSourceApiAssociationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSourceApiAssociationResponse {
        if (!call.response.status.isSuccess()) throwGetSourceApiAssociationError(context, call, payload)

        val builder = GetSourceApiAssociationResponse.Builder()
        if (payload != null) {
            deserializeGetSourceApiAssociationOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
