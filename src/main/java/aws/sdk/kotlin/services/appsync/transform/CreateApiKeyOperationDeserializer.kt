package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.CreateApiKeyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateApiKeyOperationDeserializer : HttpDeserialize<CreateApiKeyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateApiKeyResponse {
        val response = call.response
        // Failure statuses go to the error path before the body is read.
        if (!response.status.isSuccess()) {
            throwCreateApiKeyError(context, call)
        }

        val builder = CreateApiKeyResponse.Builder()
        // A missing body leaves the builder untouched, so the response keeps its defaults.
        response.body.readAll()?.let { deserializeCreateApiKeyOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
