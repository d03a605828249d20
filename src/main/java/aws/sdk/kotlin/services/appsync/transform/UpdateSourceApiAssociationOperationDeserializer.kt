/*
 * Turns the HTTP response of the UpdateSourceApiAssociation call into an
 * UpdateSourceApiAssociationResponse. The whole body is read first, so the error path and the
 * success path both work from the same bytes.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.UpdateSourceApiAssociationResponse
import aws.sdk.kotlin.services.appsync.serde.deserializeUpdateSourceApiAssociationOperationBody
import aws.sdk.kotlin.services.appsync.serde.throwUpdateSourceApiAssociationError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateSourceApiAssociationOperationDeserializer : HttpDeserialize<UpdateSourceApiAssociationResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateSourceApiAssociationResponse {
        val response = call.response
        val payload = response.body.readAll()
        // An unsuccessful status goes to the error handler, which reads the same payload.
        if (!response.status.isSuccess()) throwUpdateSourceApiAssociationError(context, call, payload)
        val builder = UpdateSourceApiAssociationResponse.Builder()
        // A null payload skips body parsing, but correctErrors and build still run, so a success
        // with no body still yields a response.
        if (payload != null) {
            deserializeUpdateSourceApiAssociationOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
