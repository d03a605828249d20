package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.UpdateSourceApiAssociationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateSourceApiAssociationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateSourceApiAssociationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateSourceApiAssociationResponse {
        val response = call.response
        // A non-success status is passed to the error handler before any body parsing.
        if (!response.status.isSuccess()) {
            throwUpdateSourceApiAssociationError(context, call, payload)
        }
        val builder = UpdateSourceApiAssociationResponse.Builder()
        // A null payload skips body parsing. correctErrors still runs before build.
        if (payload != null) {
            deserializeUpdateSourceApiAssociationOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
