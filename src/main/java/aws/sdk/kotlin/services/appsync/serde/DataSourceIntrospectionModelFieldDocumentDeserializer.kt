/*
 * Reads one introspection model field object. length is read as a long and name as a string, while
 * type is passed to the field-type reader on the same deserializer. Unrecognised keys are skipped,
 * and the builder is finished when the object ends.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DataSourceIntrospectionModelField
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataSourceIntrospectionModelFieldDocument(deserializer: Deserializer): DataSourceIntrospectionModelField {
    val builder = DataSourceIntrospectionModelField.Builder()
    val LENGTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("length"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LENGTH_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                LENGTH_DESCRIPTOR.index -> builder.length = deserializeLong()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The type value is a nested object, so
                // deserializeDataSourceIntrospectionModelFieldTypeDocument consumes it. That
                // reader can recurse further for nested types before control returns to this loop.
                TYPE_DESCRIPTOR.index -> builder.type = deserializeDataSourceIntrospectionModelFieldTypeDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
