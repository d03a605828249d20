// Stand-in for the runtime that the library's files import: our own small replacement, not the maker's.
package aws.smithy.kotlin.runtime.http.util

import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/** Encodes a URI label, '/' included. */
public fun String.encodeLabel(): String = PercentEncoding.SmithyLabel.encode(this)
