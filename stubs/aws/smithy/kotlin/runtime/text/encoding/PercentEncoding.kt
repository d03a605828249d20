// Stand-in for the runtime that the library's files import: our own small replacement, not the maker's.
package aws.smithy.kotlin.runtime.text.encoding

/** Percent-encodes every UTF-8 byte of a string outside the [kept] characters. */
public class PercentEncoding private constructor(private val kept: Set<Char>) {
    public fun encode(value: String): String = buildString {
        for (byte in value.encodeToByteArray()) {
            val c = (byte.toInt() and 0xff).toChar()
            if (c in kept) append(c) else append('%').append("%02X".format(byte.toInt() and 0xff))
        }
    }

    public companion object {
        private val unreserved = (('A'..'Z') + ('a'..'z') + ('0'..'9') + listOf('-', '.', '_', '~')).toSet()

        /** A path: unreserved characters, sub-delimiters, ':', '@' and '/' stay. */
        @JvmField
        public val Path: PercentEncoding = PercentEncoding(unreserved + "!$&'()*+,;=:@/".toSet())

        /** A label or query value: only unreserved characters stay, so '/', '&' and '=' are encoded. */
        @JvmField
        public val SmithyLabel: PercentEncoding = PercentEncoding(unreserved)
    }
}
