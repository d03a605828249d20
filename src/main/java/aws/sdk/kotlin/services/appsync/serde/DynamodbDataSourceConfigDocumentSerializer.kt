/*
 * Writes a DynamodbDataSourceConfig as a JSON object, the counterpart of
 * deserializeDynamodbDataSourceConfigDocument. The same five descriptors supply the JSON keys and
 * kinds, and each member is written as a field between beginStruct and endStruct.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DynamodbDataSourceConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeDynamodbDataSourceConfigDocument(serializer: Serializer, input: DynamodbDataSourceConfig) {
    val AWSREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsRegion"))
    val DELTASYNCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("deltaSyncConfig"))
    val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tableName"))
    val USECALLERCREDENTIALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("useCallerCredentials"))
    val VERSIONED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("versioned"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AWSREGION_DESCRIPTOR)
        field(DELTASYNCCONFIG_DESCRIPTOR)
        field(TABLENAME_DESCRIPTOR)
        field(USECALLERCREDENTIALS_DESCRIPTOR)
        field(VERSIONED_DESCRIPTOR)
    }

    // Members are written in the order tableName, awsRegion, useCallerCredentials,
    // deltaSyncConfig, versioned, not in descriptor order; endStruct closes the object opened by
    // beginStruct, so the two calls must stay paired.
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            field(TABLENAME_DESCRIPTOR, input.tableName)
            field(AWSREGION_DESCRIPTOR, input.awsRegion)
            field(USECALLERCREDENTIALS_DESCRIPTOR, input.useCallerCredentials)
            // The nested object is written only when deltaSyncConfig is non-null, and its members
            // are emitted by serializeDeltaSyncConfigDocument inside this object.
            input.deltaSyncConfig?.let {
                field(DELTASYNCCONFIG_DESCRIPTOR, it, ::serializeDeltaSyncConfigDocument)
            }
            field(VERSIONED_DESCRIPTOR, input.versioned)

        }
        .endStruct()
}
