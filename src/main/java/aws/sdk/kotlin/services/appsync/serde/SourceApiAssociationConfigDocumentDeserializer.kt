/*
 * Reads a JSON object into a SourceApiAssociationConfig through its builder. mergeType is the only
 * key it knows, and any other key is skipped until the object ends.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.MergeType
import aws.sdk.kotlin.services.appsync.model.SourceApiAssociationConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeSourceApiAssociationConfigDocument(deserializer: Deserializer): SourceApiAssociationConfig {
        val builder = SourceApiAssociationConfig.Builder()
        val mergeTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("mergeType"))
        val objectDescriptor = SdkObjectDescriptor.build {
            field(mergeTypeDescriptor)
        }

        deserializer.deserializeStruct(objectDescriptor) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    // mergeType is an enum in the model but a string on the wire, so the text is
                    // read first and then mapped with MergeType.fromValue.
                    mergeTypeDescriptor.index -> builder.mergeType = deserializeString().let { MergeType.fromValue(it) }
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        // If mergeType was absent, the builder still reaches correctErrors and build, with that
        // field unset.
        builder.correctErrors()
        return builder.build()
    }
