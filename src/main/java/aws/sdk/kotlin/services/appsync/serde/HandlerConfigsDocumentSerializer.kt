/*
 * Writes a HandlerConfigs as a JSON object. Each handler that is present is passed to
 * serializeHandlerConfigDocument through the field overload that takes a serializing function.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.HandlerConfigs
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeHandlerConfigsDocument(serializer: Serializer, input: HandlerConfigs) {
    val onPublishDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("onPublish"))
    val onSubscribeDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("onSubscribe"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(onPublishDescriptor)
        field(onSubscribeDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // Both handlers are optional, and null properties are left out. A value with only
        // onSubscribe set produces {"onSubscribe":{...}}, and an empty value produces {}.
        input.onPublish?.let { field(onPublishDescriptor, it, ::serializeHandlerConfigDocument) }
        input.onSubscribe?.let { field(onSubscribeDescriptor, it, ::serializeHandlerConfigDocument) }
    }
}
