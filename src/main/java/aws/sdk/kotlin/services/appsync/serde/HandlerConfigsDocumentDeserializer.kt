/*
 * Reads the JSON object that holds the onPublish and onSubscribe settings into a HandlerConfigs.
 * Each nested object is handed to deserializeHandlerConfigDocument with the same deserializer, so
 * that value is fully read before the loop looks for the next key.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.HandlerConfigs
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeHandlerConfigsDocument(deserializer: Deserializer): HandlerConfigs {
    val builder = HandlerConfigs.Builder()
    val onPublishDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("onPublish"))
    val onSubscribeDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("onSubscribe"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(onPublishDescriptor)
        field(onSubscribeDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                onPublishDescriptor.index -> builder.onPublish = deserializeHandlerConfigDocument(deserializer)
                onSubscribeDescriptor.index -> builder.onSubscribe = deserializeHandlerConfigDocument(deserializer)
                // A key missing from the input leaves its builder property unset, and an unknown
                // key is skipped. For example, {"onPublish":{...},"x":1} gives onPublish set and
                // onSubscribe unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
