package aws.sdk.kotlin.services.appsync.model

/** The kind of a resolver: a unit resolver or a pipeline resolver. */
public sealed class ResolverKind {
    public abstract val value: String

    public object Pipeline : ResolverKind() {
        override val value: String = "PIPELINE"
    }

    /**
     * This member object shadows kotlin.Unit inside ResolverKind, so write kotlin.Unit when the
     * Kotlin type is meant.
     */
    public object Unit : ResolverKind() {
        override val value: String = "UNIT"
    }

    /**
     * Keeps any value other than PIPELINE or UNIT, so it round-trips instead of failing.
     */
    public data class SdkUnknown(override val value: String) : ResolverKind()

    public companion object {
        /** Maps a wire value to its ResolverKind; any other value gives SdkUnknown. */
        public fun fromValue(value: String): ResolverKind = when (value) {
            "PIPELINE" -> Pipeline
            "UNIT" -> Unit
            else -> SdkUnknown(value)
        }
    }
}
