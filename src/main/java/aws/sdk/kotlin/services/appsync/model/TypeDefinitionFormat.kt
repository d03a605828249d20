package aws.sdk.kotlin.services.appsync.model

/** The format of a type definition: SDL or JSON. */
public sealed class TypeDefinitionFormat {
    public abstract val value: String

    public object Json : TypeDefinitionFormat() {
        override val value: String = "JSON"
    }

    public object Sdl : TypeDefinitionFormat() {
        override val value: String = "SDL"
    }

    /**
     * This is a data class, so two SdkUnknown with the same value are equal. A hand-built
     * SdkUnknown("JSON") still never equals Json.
     */
    public data class SdkUnknown(override val value: String) : TypeDefinitionFormat()

    /**
     * Matching is exact and case-sensitive, so "json" yields SdkUnknown("json"), not Json.
     */
    public companion object {
        /** Maps a wire value to its TypeDefinitionFormat; any other value gives SdkUnknown. */
        public fun fromValue(value: String): TypeDefinitionFormat = when (value) {
            "JSON" -> Json
            "SDL" -> Sdl
            else -> SdkUnknown(value)
        }
    }
}
