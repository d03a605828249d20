/*
 * Writes a SourceApiAssociationConfig as a JSON object, using the same mergeType key name that
 * deserializeSourceApiAssociationConfigDocument reads.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.SourceApiAssociationConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeSourceApiAssociationConfigDocument(serializer: Serializer, input: SourceApiAssociationConfig) {
        val mergeTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("mergeType"))
        val objectDescriptor = SdkObjectDescriptor.build {
            field(mergeTypeDescriptor)
        }
        serializer.serializeStruct(objectDescriptor) {
            // A null mergeType writes no key, so the object is emitted with no fields. Otherwise
            // the enum's value string is written.
            input.mergeType?.let { field(mergeTypeDescriptor, it.value) }
        }
    }
