// Stand-in for the runtime that the library's files import: our own small replacement, not the maker's.
package aws.smithy.kotlin.runtime.time

/** How a timestamp is written: EPOCH_SECONDS is a number of seconds, with a fraction. */
public enum class TimestampFormat { EPOCH_SECONDS }
