// Stand-in for the runtime that the library's files import: our own small replacement, not the maker's.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.DeserializationException
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Reads the error code and message of a REST-JSON error response. */
public object RestJsonErrorDeserializer {
    private const val ERROR_TYPE_HEADER = "X-Amzn-ErrorType"

    /**
     * The code comes from the error-type header, or else from the body's `code` or `__type`; only the part after
     * '#' and before ':' is kept. The message comes from the body's `message` or `Message`.
     * Throws where the body is there but is not a JSON object.
     */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body: JsonObject? = payload?.takeIf { it.isNotEmpty() }?.let {
            val element = JsonParser.parseString(it.decodeToString())
            if (!element.isJsonObject) throw DeserializationException("error body is not a JSON object")
            element.asJsonObject
        }
        fun member(vararg names: String): String? =
            names.firstNotNullOfOrNull { name -> body?.get(name)?.takeIf { it.isJsonPrimitive }?.asString }
        val code = headers[ERROR_TYPE_HEADER] ?: member("code", "__type")
        return ErrorDetails(code?.substringAfter('#')?.substringBefore(':'), member("message", "Message"))
    }
}
