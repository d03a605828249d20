/*
 * Reads one JSON object into a SourceApiAssociationSummary, keeping seven string fields and
 * passing over everything else. It follows the same descriptor-and-loop pattern as the full
 * association reader, but has no timestamp, enum or nested configuration field. As a result, every
 * recognized value is read with deserializeString.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.SourceApiAssociationSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSourceApiAssociationSummaryDocument(deserializer: Deserializer): SourceApiAssociationSummary {
    val builder = SourceApiAssociationSummary.Builder()
    val ASSOCIATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("associationArn"))
    val ASSOCIATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("associationId"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val MERGEDAPIARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mergedApiArn"))
    val MERGEDAPIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mergedApiId"))
    val SOURCEAPIARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceApiArn"))
    val SOURCEAPIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceApiId"))
    // Registering each descriptor here is what lets findNextFieldIndex report a match on its index
    // below. A descriptor left out of this block could never be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSOCIATIONARN_DESCRIPTOR)
        field(ASSOCIATIONID_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(MERGEDAPIARN_DESCRIPTOR)
        field(MERGEDAPIID_DESCRIPTOR)
        field(SOURCEAPIARN_DESCRIPTOR)
        field(SOURCEAPIID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys are matched in whatever order they appear. A repeated key overwrites the value
            // stored earlier, and an absent key leaves its builder property untouched.
            when (findNextFieldIndex()) {
                ASSOCIATIONARN_DESCRIPTOR.index -> builder.associationArn = deserializeString()
                ASSOCIATIONID_DESCRIPTOR.index -> builder.associationId = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                MERGEDAPIARN_DESCRIPTOR.index -> builder.mergedApiArn = deserializeString()
                MERGEDAPIID_DESCRIPTOR.index -> builder.mergedApiId = deserializeString()
                SOURCEAPIARN_DESCRIPTOR.index -> builder.sourceApiArn = deserializeString()
                SOURCEAPIID_DESCRIPTOR.index -> builder.sourceApiId = deserializeString()
                // A null index marks the end of the object. Unregistered keys go to skipValue, so
                // extra fields do not stop the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is applied to the fully populated builder right before build.
    builder.correctErrors()
    return builder.build()
}
