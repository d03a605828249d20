package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.UpdateSourceApiAssociationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateSourceApiAssociationOperationDeserializer : HttpDeserialize<UpdateSourceApiAssociationResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateSourceApiAssociationResponse {
        val response = call.response
        // An unsuccessful status goes to the error handler before the body is read.
        if (!response.status.isSuccess()) throwUpdateSourceApiAssociationError(context, call)
        val builder = UpdateSourceApiAssociationResponse.Builder()
        val payload = response.body.readAll()
        // With no body, the builder keeps its unset fields.
        if (payload != null) {
            deserializeUpdateSourceApiAssociationOperationBody(builder, payload)
        }
        // Runs after the body is parsed, so it sees the parsed fields.
        builder.correctErrors()
        return builder.build()
    }
}
