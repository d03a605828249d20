// Stand-in for the runtime that the library's files import: our own small replacement, not the maker's.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/** A request being built: method, url, headers and body. */
public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: Headers = Headers()
    public var body: HttpBody = HttpBody.Empty
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.block()
}

/** The path and query of a request; [toString] gives them encoded, e.g. "/v1/apis/a%2Fb?maxResults=5". */
public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
    public val parameters: QueryParameters = QueryParameters()

    override fun toString(): String = path.encoded + parameters.encoded().let { if (it.isEmpty()) "" else "?$it" }
}

public class PathBuilder {
    /** The encoded path. */
    public var encoded: String = ""

    /** Sets the path from segments that are already encoded. */
    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        encoded = mutableListOf<String>().apply(block).joinToString("/", prefix = "/")
    }
}

/** Query parameters, kept decoded and encoded when the url is rendered. */
public class QueryParameters {
    private val entries = mutableListOf<Pair<String, String>>()
    private var encoding: PercentEncoding = PercentEncoding.SmithyLabel

    public fun add(key: String, value: String) {
        entries += key to value
    }

    public fun append(key: String, value: String): Unit = add(key, value)

    /** Adds decoded parameters that [encoding] encodes. */
    public fun decodedParameters(encoding: PercentEncoding, block: QueryParameters.() -> Unit) {
        this.encoding = encoding
        block()
    }

    internal fun encoded(): String = entries.joinToString("&") { (k, v) -> "${encoding.encode(k)}=${encoding.encode(v)}" }
}
