// Stand-in for the runtime that the library's files import: our own small replacement, not the maker's.
package aws.smithy.kotlin.runtime.serde

/** The kind of value a field holds. */
public enum class SerialKind { String, Integer, Long, Boolean, Enum, Struct, List, Map, Blob, Timestamp }

/** Something that a format knows about a field, such as its name on the wire. */
public interface FieldTrait

/** A field of a structure; [index] is its place in the [SdkObjectDescriptor] that registers it. */
public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: List<FieldTrait> = traits.toList()
    public var index: Int = -1
        internal set
}

/** The fields of a structure, in the order they were registered. */
public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class DslBuilder internal constructor() {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields += descriptor
        }
    }

    public companion object {
        public fun build(block: DslBuilder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(DslBuilder().apply(block).fields)
    }
}

/** The payload could not be read into the model. */
public class DeserializationException(message: String?) : RuntimeException(message)
