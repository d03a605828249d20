// Stand-in for the runtime that the library's files import: our own small replacement, not the maker's.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public enum class HttpMethod { GET, POST, PUT, DELETE }

public class HttpStatusCode(public val value: Int)

/** True for a 2xx status. */
public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** HTTP headers; names compare case-insensitively. */
public class Headers {
    private val values = linkedMapOf<String, String>()

    public operator fun get(name: String): String? = values.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value

    public operator fun set(name: String, value: String) {
        values.keys.removeAll { it.equals(name, ignoreCase = true) }
        values[name] = value
    }

    /** Sets the header only where it is not there yet. */
    public fun setMissing(name: String, value: String) {
        if (get(name) == null) set(name, value)
    }
}

/** A request or response body. */
public abstract class HttpBody {
    /** The bytes of the body, or null when it has none. */
    public open fun bytes(): ByteArray? = null

    public object Empty : HttpBody()

    public companion object {
        public fun fromBytes(bytes: ByteArray): HttpBody = if (bytes.isEmpty()) Empty else ByteArrayContent(bytes)
    }
}

/** Reads the whole body: its bytes, or null when it is empty. */
public suspend fun HttpBody.readAll(): ByteArray? = bytes()

/** One exchange: the response to a request. */
public data class HttpCall(public val response: HttpResponse)
