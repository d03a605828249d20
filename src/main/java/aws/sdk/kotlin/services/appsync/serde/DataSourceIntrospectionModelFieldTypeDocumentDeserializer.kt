/*
 * Reads a field-type object whose own type key holds another field type. A chain of nested type
 * objects is read by recursion, one call per level, and stops at an object with no type key. The
 * values key is a string list in which any null element fails the response.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DataSourceIntrospectionModelFieldType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataSourceIntrospectionModelFieldTypeDocument(deserializer: Deserializer): DataSourceIntrospectionModelFieldType {
    val builder = DataSourceIntrospectionModelFieldType.Builder()
    val KIND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kind"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("type"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KIND_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                KIND_DESCRIPTOR.index -> builder.kind = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Recursion depth follows the nesting in the response. A type nested three levels
                // deep makes three further calls, and each builds its own builder and returns
                // before the outer loop continues.
                TYPE_DESCRIPTOR.index -> builder.type = deserializeDataSourceIntrospectionModelFieldTypeDocument(deserializer)
                VALUES_DESCRIPTOR.index -> builder.values = deserializer.deserializeList(VALUES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A null entry throws a DeserializationException naming 'values' instead
                        // of being dropped, so ["A", null] fails the whole read rather than
                        // yielding [A].
                        val el0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'values'.")
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
