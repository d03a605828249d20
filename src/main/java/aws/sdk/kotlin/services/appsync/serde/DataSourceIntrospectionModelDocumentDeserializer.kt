/*
 * Reads one JSON object into a DataSourceIntrospectionModel by matching each key to one of five
 * registered field descriptors. The two array keys are read element by element into fresh lists,
 * and each element goes to the field or index document deserializer. The primaryKey object reuses
 * the same index deserializer as the entries of indexes. Unknown keys are skipped, and the builder
 * is corrected and then built when the object ends.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DataSourceIntrospectionModel
import aws.sdk.kotlin.services.appsync.model.DataSourceIntrospectionModelField
import aws.sdk.kotlin.services.appsync.model.DataSourceIntrospectionModelIndex
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeDataSourceIntrospectionModelDocument(deserializer: Deserializer): DataSourceIntrospectionModel {
    val builder = DataSourceIntrospectionModel.Builder()
    val fieldsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("fields"))
    val indexesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("indexes"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val primaryKeyDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("primaryKey"))
    val sdlDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sdl"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(fieldsDescriptor)
        field(indexesDescriptor)
        field(nameDescriptor)
        field(primaryKeyDescriptor)
        field(sdlDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // An empty array gives an empty list. A null element, as in [ {...}, null ], makes
                // nextHasValue false and throws a DeserializationException, so one null stops the
                // whole read rather than being dropped.
                fieldsDescriptor.index -> builder.fields = deserializer.deserializeList(fieldsDescriptor) {
                    val col0 = mutableListOf<DataSourceIntrospectionModelField>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeDataSourceIntrospectionModelFieldDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'fields'.")
                        col0.add(el0)
                    }
                    col0
                }
                // Same per-element rule as fields: every entry must be non-null or the read
                // throws.
                indexesDescriptor.index -> builder.indexes = deserializer.deserializeList(indexesDescriptor) {
                    val col0 = mutableListOf<DataSourceIntrospectionModelIndex>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeDataSourceIntrospectionModelIndexDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'indexes'.")
                        col0.add(el0)
                    }
                    col0
                }
                nameDescriptor.index -> builder.name = deserializeString()
                // primaryKey is a single object, not a list, but it has the same shape as each
                // entry of indexes.
                primaryKeyDescriptor.index -> builder.primaryKey = deserializeDataSourceIntrospectionModelIndexDocument(deserializer)
                sdlDescriptor.index -> builder.sdl = deserializeString()
                // A null from findNextFieldIndex marks the end of the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the loop has read the whole object.
    builder.correctErrors()
    return builder.build()
}
