package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.InternalFailureException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InternalFailureExceptionDeserializer : HttpDeserializer.NonStreaming<InternalFailureException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalFailureException {
        val response = call.response
        val builder = InternalFailureException.Builder()

        // A missing body still yields an exception. Its message then stays unset.
        if (payload != null) {
            builder.deserializeInternalFailureExceptionError(payload)
        }
        builder.correctErrors()

        return builder.build()
    }
}
