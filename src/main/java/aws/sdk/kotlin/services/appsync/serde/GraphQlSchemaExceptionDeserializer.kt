package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.GraphQlSchemaException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GraphQlSchemaExceptionDeserializer : HttpDeserializer.NonStreaming<GraphQlSchemaException> {
    /**
     * There is no status check here, because the caller has already routed the failure. A null
     * payload yields an exception with no body fields.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GraphQlSchemaException {
        val response = call.response
        val builder = GraphQlSchemaException.Builder()

        if (payload != null) {
            deserializeGraphQlSchemaExceptionError(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
