package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.CreateDomainNameResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateDomainNameOperationDeserializer : HttpDeserialize<CreateDomainNameResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateDomainNameResponse {
        val response = call.response
        // The error path returns Nothing, so a non-success status never reaches the builder below.
        if (!response.status.isSuccess()) throwCreateDomainNameError(context, call)

        val builder = CreateDomainNameResponse.Builder()
        val payload = response.body.readAll()
        // A null body leaves domainNameConfig unset rather than failing.
        if (payload != null) {
            deserializeCreateDomainNameOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
