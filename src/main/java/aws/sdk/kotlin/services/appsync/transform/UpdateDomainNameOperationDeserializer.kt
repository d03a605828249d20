package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.UpdateDomainNameResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateDomainNameOperationDeserializer : HttpDeserialize<UpdateDomainNameResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateDomainNameResponse {
        val response = call.response
        // The error path returns Nothing, so a non-success status never reaches the builder.
        if (!response.status.isSuccess()) throwUpdateDomainNameError(context, call)
        val builder = UpdateDomainNameResponse.Builder()
        val payload = response.body.readAll()
        // With no body, the response is built with its fields left unset.
        if (payload != null) {
            deserializeUpdateDomainNameOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
