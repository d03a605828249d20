/*
 * Reads one JSON object into a SourceApiAssociation by pairing each expected key with a field
 * descriptor, then walking the object's keys and storing each recognized value on a builder. The
 * descriptors are registered in OBJ_DESCRIPTOR so the struct reader can report which of them the
 * current key matches, and the loop dispatches on that match until the object ends. The nested
 * configuration object is handed to a separate document reader on the same deserializer. The
 * builder is only built after the loop finishes.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.SourceApiAssociation
import aws.sdk.kotlin.services.appsync.model.SourceApiAssociationStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeSourceApiAssociationDocument(deserializer: Deserializer): SourceApiAssociation {
    val builder = SourceApiAssociation.Builder()
    // Each SerialKind tells the reader what type of value to expect, and the JsonSerialName is the
    // exact key matched in the input.
    val ASSOCIATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("associationArn"))
    val ASSOCIATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("associationId"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val LASTSUCCESSFULMERGEDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastSuccessfulMergeDate"))
    val MERGEDAPIARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mergedApiArn"))
    val MERGEDAPIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mergedApiId"))
    val SOURCEAPIARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceApiArn"))
    val SOURCEAPIASSOCIATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("sourceApiAssociationConfig"))
    val SOURCEAPIASSOCIATIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("sourceApiAssociationStatus"))
    val SOURCEAPIASSOCIATIONSTATUSDETAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceApiAssociationStatusDetail"))
    val SOURCEAPIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceApiId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSOCIATIONARN_DESCRIPTOR)
        field(ASSOCIATIONID_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(LASTSUCCESSFULMERGEDATE_DESCRIPTOR)
        field(MERGEDAPIARN_DESCRIPTOR)
        field(MERGEDAPIID_DESCRIPTOR)
        field(SOURCEAPIARN_DESCRIPTOR)
        field(SOURCEAPIASSOCIATIONCONFIG_DESCRIPTOR)
        field(SOURCEAPIASSOCIATIONSTATUS_DESCRIPTOR)
        field(SOURCEAPIASSOCIATIONSTATUSDETAIL_DESCRIPTOR)
        field(SOURCEAPIID_DESCRIPTOR)
    }
    // Keys may arrive in any order. A key that appears twice is read twice, so the later value
    // overwrites the earlier one on the builder. A key that never appears leaves its builder
    // property untouched.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ASSOCIATIONARN_DESCRIPTOR.index -> builder.associationArn = deserializeString()
                ASSOCIATIONID_DESCRIPTOR.index -> builder.associationId = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // The timestamp is a number of seconds since the Unix epoch, so a value of 1.5 is
                // read as one and a half seconds past it.
                LASTSUCCESSFULMERGEDATE_DESCRIPTOR.index -> builder.lastSuccessfulMergeDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                MERGEDAPIARN_DESCRIPTOR.index -> builder.mergedApiArn = deserializeString()
                MERGEDAPIID_DESCRIPTOR.index -> builder.mergedApiId = deserializeString()
                SOURCEAPIARN_DESCRIPTOR.index -> builder.sourceApiArn = deserializeString()
                // The nested reader consumes the whole inner object from the shared deserializer,
                // which leaves it positioned at the next key of this object.
                SOURCEAPIASSOCIATIONCONFIG_DESCRIPTOR.index -> builder.sourceApiAssociationConfig = deserializeSourceApiAssociationConfigDocument(deserializer)
                // The status arrives as a plain string and is converted with fromValue before
                // being stored.
                SOURCEAPIASSOCIATIONSTATUS_DESCRIPTOR.index -> builder.sourceApiAssociationStatus = deserializeString().let { value -> SourceApiAssociationStatus.fromValue(value) }
                SOURCEAPIASSOCIATIONSTATUSDETAIL_DESCRIPTOR.index -> builder.sourceApiAssociationStatusDetail = deserializeString()
                SOURCEAPIID_DESCRIPTOR.index -> builder.sourceApiId = deserializeString()
                // A null index means no keys remain, which ends the loop. Keys not registered
                // above fall to skipValue, so their values, nested or not, are passed over without
                // stopping the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after every field present in the input has been assigned, just
    // before build.
    builder.correctErrors()
    return builder.build()
}
