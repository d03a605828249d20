/*
 * Reads a create-API-key HTTP response into a CreateApiKeyResponse. The whole body is read first.
 * On a non-success status, the call and those bytes go to throwCreateApiKeyError. Otherwise the
 * bytes fill a response builder, which is corrected and then built.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.CreateApiKeyResponse
import aws.sdk.kotlin.services.appsync.serde.deserializeCreateApiKeyOperationBody
import aws.sdk.kotlin.services.appsync.serde.throwCreateApiKeyError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateApiKeyOperationDeserializer : HttpDeserialize<CreateApiKeyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateApiKeyResponse {
        val response = call.response
        // The body is read once; the error path and the success path both take these bytes.
        val payload = response.body.readAll()
        if (!response.status.isSuccess()) {
            throwCreateApiKeyError(context, call, payload)
        }

        val builder = CreateApiKeyResponse.Builder()
        // A null payload skips parsing, so the builder stays empty, but correctErrors still runs
        // before build.
        payload?.let { deserializeCreateApiKeyOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
