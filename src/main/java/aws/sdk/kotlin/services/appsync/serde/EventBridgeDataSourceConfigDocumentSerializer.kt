/*
 * Writes an EventBridgeDataSourceConfig as a JSON object with the single key eventBusArn.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.EventBridgeDataSourceConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEventBridgeDataSourceConfigDocument(serializer: Serializer, input: EventBridgeDataSourceConfig) {
    val EVENTBUSARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventBusArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTBUSARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // eventBusArn is written with no null check, so the property is read as a non-null string
        // and the key is present in every object written.
        field(EVENTBUSARN_DESCRIPTOR, input.eventBusArn)
    }
}
