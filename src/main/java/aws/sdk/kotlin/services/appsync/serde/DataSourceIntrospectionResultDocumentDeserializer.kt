/*
 * Reads one JSON object into a DataSourceIntrospectionResult, with a list of introspection models
 * under "models" and a string under "nextToken". The field descriptors are built on each call and
 * registered on an object descriptor, so that findNextFieldIndex can map each JSON key to one of
 * them. Keys that match neither descriptor are skipped.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DataSourceIntrospectionModel
import aws.sdk.kotlin.services.appsync.model.DataSourceIntrospectionResult
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataSourceIntrospectionResultDocument(deserializer: Deserializer): DataSourceIntrospectionResult {
    val builder = DataSourceIntrospectionResult.Builder()
    val MODELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("models"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MODELS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MODELS_DESCRIPTOR.index -> builder.models = deserializer.deserializeList(MODELS_DESCRIPTOR) {
                    val col0 = mutableListOf<DataSourceIntrospectionModel>()
                    while (hasNextElement()) {
                        // A JSON null element in models throws instead of being dropped, so input
                        // such as [{...}, null] never yields a partial list. Each non-null element
                        // is read by the model document reader from the same deserializer.
                        val el0 = if (nextHasValue()) deserializeDataSourceIntrospectionModelDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'models'.")
                        col0.add(el0)
                    }
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after the whole object has been consumed, so it sees every field that was
    // present before build() is called.
    builder.correctErrors()
    return builder.build()
}
