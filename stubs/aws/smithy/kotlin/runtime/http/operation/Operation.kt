// Stand-in for the runtime that the library's files import: our own small replacement, not the maker's.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Turns an operation's input into an HTTP request. */
public interface HttpSerializer<in T> {
    public interface NonStreaming<in T> : HttpSerializer<T> {
        public fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}

/** Turns an HTTP response, whose body was read into [payload], into an operation's output. */
public interface HttpDeserializer<out T> {
    public interface NonStreaming<out T> : HttpDeserializer<T> {
        public fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}

/** The older, suspending form of [HttpSerializer]. */
public interface HttpSerialize<in T> {
    public suspend fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
}

/** The older, suspending form of [HttpDeserializer]: it reads the body itself. */
public interface HttpDeserialize<out T> {
    public suspend fun deserialize(context: ExecutionContext, call: HttpCall): T
}
