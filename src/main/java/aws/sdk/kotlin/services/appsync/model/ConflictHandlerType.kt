/*
 * Models the conflict handler strategy as a sealed set of singletons, each holding its wire
 * string, plus SdkUnknown for any other string. fromValue matches case-sensitively, and toString
 * returns value, so the string form round-trips.
 */
package aws.sdk.kotlin.services.appsync.model

/** The conflict resolution strategy of a versioned data source. */
public sealed class ConflictHandlerType {
    public abstract val value: String

    override fun toString(): String = value

    public object Automerge : ConflictHandlerType() {
        override val value: String = "AUTOMERGE"
    }

    public object Lambda : ConflictHandlerType() {
        override val value: String = "LAMBDA"
    }

    public object None : ConflictHandlerType() {
        override val value: String = "NONE"
    }

    public object OptimisticConcurrency : ConflictHandlerType() {
        override val value: String = "OPTIMISTIC_CONCURRENCY"
    }

    /**
     * Keeps unrecognised strings: for example, fromValue("automerge") in lower case gives
     * SdkUnknown("automerge"), and as a data class it compares by value.
     */
    public data class SdkUnknown(override val value: String) : ConflictHandlerType()

    public companion object {
        /** Maps a wire value to its ConflictHandlerType; any other value gives SdkUnknown. */
        public fun fromValue(value: String): ConflictHandlerType = when (value) {
            "AUTOMERGE" -> Automerge
            "LAMBDA" -> Lambda
            "NONE" -> None
            "OPTIMISTIC_CONCURRENCY" -> OptimisticConcurrency
            else -> SdkUnknown(value)
        }
    }
}
