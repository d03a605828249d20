/*
 * Turns the list-functions HTTP response into a ListFunctionsResponse and hands error throwing and
 * body parsing to serde helpers. Unlike the domain-names deserializer, it reads the body before
 * checking the status.
 */
package aws.sdk.kotlin.services.appsync.transform

import aws.sdk.kotlin.services.appsync.model.ListFunctionsResponse
import aws.sdk.kotlin.services.appsync.serde.deserializeListFunctionsOperationBody
import aws.sdk.kotlin.services.appsync.serde.throwListFunctionsError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListFunctionsOperationDeserializer : HttpDeserialize<ListFunctionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListFunctionsResponse {
        val response = call.response
        // The body is read once here so that the same bytes reach either the error helper or the
        // body parser.
        val payload = response.body.readAll()
        if (!response.status.isSuccess()) throwListFunctionsError(context, call, payload)

        val builder = ListFunctionsResponse.Builder()
        // A missing body leaves the builder empty, but correctErrors and build still run as on any
        // success.
        if (payload != null) {
            deserializeListFunctionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
