// Stand-in for the runtime that the library's files import: our own small replacement, not the maker's.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.TimestampFormat
import java.time.Instant

/** Reads a document. */
public interface Deserializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): FieldIterator
    public fun beginList(descriptor: SdkFieldDescriptor): ElementIterator
    public fun beginMap(descriptor: SdkFieldDescriptor): EntryIterator

    /** Closes the structure, list or map begun last. */
    public fun end()
}

/** Reads the value at the current position. */
public interface PrimitiveDeserializer {
    public fun deserializeString(): String
    public fun deserializeInt(): Int
    public fun deserializeLong(): Long
    public fun deserializeBoolean(): Boolean
    public fun deserializeInstant(format: TimestampFormat): Instant
    public fun deserializeNull(): Nothing?
}

/** Walks the fields of a structure. */
public interface FieldIterator : PrimitiveDeserializer {
    /** The index of the next known field, -2 for an unknown one (to be skipped), or null at the end. */
    public fun findNextFieldIndex(): Int?
    public fun skipValue()
}

/** Walks the elements of a list. */
public interface ElementIterator : PrimitiveDeserializer {
    public fun hasNextElement(): Boolean
    public fun nextHasValue(): Boolean
}

/** Walks the entries of a map. */
public interface EntryIterator : PrimitiveDeserializer {
    public fun hasNextEntry(): Boolean
    public fun key(): String
    public fun nextHasValue(): Boolean
}

public fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T =
    beginStruct(descriptor).block().also { end() }

public fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T =
    beginList(descriptor).block().also { end() }

public fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: EntryIterator.() -> T): T =
    beginMap(descriptor).block().also { end() }
