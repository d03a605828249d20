// Stand-in for the runtime that the library's files import: our own small replacement, not the maker's.
package aws.smithy.kotlin.runtime.operation

/** The context an operation runs in; the files only pass it on. */
public class ExecutionContext
