// Stand-in for the runtime that the library's files import: our own small replacement, not the maker's.
// JSON is written and read by Gson.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.EntryIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.StringReader
import java.io.StringWriter
import java.math.BigDecimal
import java.time.Instant
import java.util.Base64

/** The key of a field in a JSON object. */
public class JsonSerialName(public val name: String) : FieldTrait

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().first().name

/** Writes JSON as its structures, fields, lists and maps are given. */
public class JsonSerializer : Serializer, StructSerializer, ListSerializer, MapSerializer {
    private val text = StringWriter()
    private val writer = JsonWriter(text)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { writer.beginObject() }

    override fun endStruct() {
        writer.endObject()
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        writer.name(descriptor.serialName).value(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Int) {
        writer.name(descriptor.serialName).value(value.toLong())
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Long) {
        writer.name(descriptor.serialName).value(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) {
        writer.name(descriptor.serialName).value(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: ByteArray) {
        writer.name(descriptor.serialName).value(Base64.getEncoder().encodeToString(value))
    }

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        writer.name(descriptor.serialName)
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        writer.name(descriptor.serialName).beginArray()
        block()
        writer.endArray()
    }

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        writer.name(descriptor.serialName).beginObject()
        block()
        writer.endObject()
    }

    override fun serializeString(value: String) {
        writer.value(value)
    }

    override fun serializeSdkSerializable(value: SdkSerializable) {
        value.serialize(this)
    }

    override fun entry(key: String, value: String) {
        writer.name(key).value(value)
    }

    /** The JSON written so far, as UTF-8. */
    public fun toByteArray(): ByteArray {
        writer.flush()
        return text.toString().encodeToByteArray()
    }
}

/**
 * Reads JSON as the model's structures, lists and maps ask for it. A struct member whose value is JSON null is
 * passed over as if it were absent.
 */
public class JsonDeserializer(payload: ByteArray) : Deserializer, FieldIterator, ElementIterator, EntryIterator {
    private val reader = JsonReader(StringReader(payload.decodeToString()))

    /** The structures, lists and maps begun and not yet ended; a list or map has no descriptor. */
    private val open = ArrayDeque<Pair<JsonToken, SdkObjectDescriptor?>>()

    override fun beginStruct(descriptor: SdkObjectDescriptor): FieldIterator = apply {
        reader.beginObject()
        open.addLast(JsonToken.BEGIN_OBJECT to descriptor)
    }

    override fun beginList(descriptor: SdkFieldDescriptor): ElementIterator = apply {
        reader.beginArray()
        open.addLast(JsonToken.BEGIN_ARRAY to null)
    }

    override fun beginMap(descriptor: SdkFieldDescriptor): EntryIterator = apply {
        reader.beginObject()
        open.addLast(JsonToken.BEGIN_OBJECT to null)
    }

    override fun end() {
        if (open.removeLast().first == JsonToken.BEGIN_ARRAY) reader.endArray() else reader.endObject()
    }

    override fun findNextFieldIndex(): Int? {
        val descriptor = checkNotNull(open.last().second) { "not in a structure" }
        while (reader.hasNext()) {
            val name = reader.nextName()
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                continue
            }
            return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: UNKNOWN_FIELD
        }
        return null
    }

    override fun skipValue() {
        reader.skipValue()
    }

    override fun hasNextElement(): Boolean = reader.hasNext()

    override fun hasNextEntry(): Boolean = reader.hasNext()

    override fun key(): String = reader.nextName()

    override fun nextHasValue(): Boolean = reader.peek() != JsonToken.NULL

    override fun deserializeString(): String = reader.nextString()

    override fun deserializeInt(): Int = reader.nextInt()

    override fun deserializeLong(): Long = reader.nextLong()

    override fun deserializeBoolean(): Boolean = reader.nextBoolean()

    /**
     * The format argument is ignored in this stub: every timestamp is read as epoch seconds with
     * an optional fraction. For example, "12.5" gives 12 whole seconds and 0.5 moved nine places,
     * that is 500000000 nanoseconds. The smithy-kotlin runtime instead parses the value according
     * to the given format, so it also accepts ISO 8601 or RFC 5322 strings.
     */
    override fun deserializeInstant(format: TimestampFormat): Instant {
        val seconds = BigDecimal(reader.nextString())
        val whole = seconds.toLong()
        return Instant.ofEpochSecond(whole, seconds.subtract(BigDecimal.valueOf(whole)).movePointRight(9).toLong())
    }

    override fun deserializeNull(): Nothing? {
        reader.nextNull()
        return null
    }

    private companion object {
        const val UNKNOWN_FIELD = -2
    }
}
