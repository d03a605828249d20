package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ConcurrentModificationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ConcurrentModificationExceptionDeserializer : HttpDeserializer.NonStreaming<ConcurrentModificationException> {
    /**
     * Builds the exception from the error body when one exists.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConcurrentModificationException {
        val response = call.response
        val builder = ConcurrentModificationException.Builder()

        // With a null payload no fields are read, and the exception is built from the corrected,
        // empty builder.
        payload?.also { deserializeConcurrentModificationExceptionError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
