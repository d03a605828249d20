package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.ListDomainNamesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListDomainNamesOperationDeserializer : HttpDeserialize<ListDomainNamesResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListDomainNamesResponse {
        val response = call.response
        // throwListDomainNamesError returns Nothing, so a non-success status always throws here
        // and never reaches body parsing.
        if (!response.status.isSuccess()) throwListDomainNamesError(context, call)

        val builder = ListDomainNamesResponse.Builder()
        val payload = response.body.readAll()
        // A missing body still yields a response built from defaults.
        if (payload != null) {
            deserializeListDomainNamesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
