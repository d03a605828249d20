// Stand-in for the runtime that the library's files import: our own small replacement, not the maker's.
package aws.smithy.kotlin.runtime

/** Marks the model builders' DSL scope. */
@DslMarker
public annotation class SdkDsl
