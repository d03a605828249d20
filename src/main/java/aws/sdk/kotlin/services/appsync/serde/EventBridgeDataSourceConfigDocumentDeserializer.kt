/*
 * Reads an EventBridgeDataSourceConfig JSON object with a single string field, eventBusArn. Every
 * other key is skipped, and the loop ends when findNextFieldIndex returns null at the close of the
 * object.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.EventBridgeDataSourceConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEventBridgeDataSourceConfigDocument(deserializer: Deserializer): EventBridgeDataSourceConfig {
    val builder = EventBridgeDataSourceConfig.Builder()
    val EVENTBUSARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventBusArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTBUSARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // If eventBusArn is absent, this loop never assigns the property before
                // correctErrors runs.
                EVENTBUSARN_DESCRIPTOR.index -> builder.eventBusArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
