package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ListDomainNamesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListDomainNamesOperationDeserializer : HttpDeserializer.NonStreaming<ListDomainNamesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDomainNamesResponse {
        val response = call.response
        // The error helper returns Nothing, so a non-success status never reaches the builder.
        if (!response.status.isSuccess()) {
            throwListDomainNamesError(context, call, payload)
        }

        val builder = ListDomainNamesResponse.Builder()
        // A null payload leaves every field unset; correctErrors still runs before build.
        if (payload != null) deserializeListDomainNamesOperationBody(builder, payload)
        
        builder.correctErrors()
        return builder.build()
    }
}
