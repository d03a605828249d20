// Stand-in for the runtime that the library's files import: our own small replacement, not the maker's.
package aws.smithy.kotlin.runtime.serde

/** Writes a document. */
public interface Serializer {
    /** Starts a structure; [StructSerializer.endStruct] closes it. */
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

/** Writes the fields of a structure. */
public interface StructSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Int)
    public fun field(descriptor: SdkFieldDescriptor, value: Long)
    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)

    /** A Blob: written base64. */
    public fun field(descriptor: SdkFieldDescriptor, value: ByteArray)
    public fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    public fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)
    public fun endStruct()
}

/** Writes the elements of a list. */
public interface ListSerializer {
    public fun serializeString(value: String)
    public fun serializeSdkSerializable(value: SdkSerializable)
}

/** Writes the entries of a map. */
public interface MapSerializer {
    public fun entry(key: String, value: String)
}

/** A value that writes itself. */
public fun interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

/** Writes a structure: the fields that [block] writes, between its braces. */
public fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

/** Writes a nested structure with its document serializer. */
public fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, asSdkSerializable(value, serializeFn))
}

/** Pairs a value with its document serializer. */
public fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serializer -> serializeFn(serializer, this) }

@JvmName("asSdkSerializableOf")
public fun <T> asSdkSerializable(value: T, serializeFn: (Serializer, T) -> Unit): SdkSerializable = value.asSdkSerializable(serializeFn)
