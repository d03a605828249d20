/*
 * Reads a FunctionConfiguration JSON object of twelve fields into its builder. Ten are scalars
 * read in place, nine strings and the integer maxBatchSize. The other two, runtime and syncConfig,
 * are nested objects handed to their own document readers. Each key is matched to a descriptor
 * through findNextFieldIndex, any unrecognised key is skipped, and correctErrors runs only after
 * the object is fully consumed.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.FunctionConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFunctionConfigurationDocument(deserializer: Deserializer): FunctionConfiguration {
    val builder = FunctionConfiguration.Builder()
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
    val DATASOURCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataSourceName"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("functionArn"))
    val FUNCTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("functionId"))
    val FUNCTIONVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("functionVersion"))
    val MAXBATCHSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxBatchSize"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val REQUESTMAPPINGTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestMappingTemplate"))
    val RESPONSEMAPPINGTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("responseMappingTemplate"))
    val RUNTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("runtime"))
    val SYNCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("syncConfig"))
    // A descriptor must be registered here for findNextFieldIndex to return its index. A
    // descriptor declared above but left out of this block would never match, and its key would
    // fall through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODE_DESCRIPTOR)
        field(DATASOURCENAME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(FUNCTIONARN_DESCRIPTOR)
        field(FUNCTIONID_DESCRIPTOR)
        field(FUNCTIONVERSION_DESCRIPTOR)
        field(MAXBATCHSIZE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(REQUESTMAPPINGTEMPLATE_DESCRIPTOR)
        field(RESPONSEMAPPINGTEMPLATE_DESCRIPTOR)
        field(RUNTIME_DESCRIPTOR)
        field(SYNCCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Strings such as code and the mapping templates are stored as read, with no
                // length or format check in this function.
                CODE_DESCRIPTOR.index -> builder.code = deserializeString()
                DATASOURCENAME_DESCRIPTOR.index -> builder.dataSourceName = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                FUNCTIONID_DESCRIPTOR.index -> builder.functionId = deserializeString()
                FUNCTIONVERSION_DESCRIPTOR.index -> builder.functionVersion = deserializeString()
                // maxBatchSize is read with deserializeInt, so it is held as a Kotlin Int rather
                // than as a Long like the TTL fields of DeltaSyncConfig.
                MAXBATCHSIZE_DESCRIPTOR.index -> builder.maxBatchSize = deserializeInt()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                REQUESTMAPPINGTEMPLATE_DESCRIPTOR.index -> builder.requestMappingTemplate = deserializeString()
                RESPONSEMAPPINGTEMPLATE_DESCRIPTOR.index -> builder.responseMappingTemplate = deserializeString()
                // runtime and syncConfig are nested objects. Their readers consume the whole
                // sub-object from the shared deserializer and leave it positioned at the next key
                // of this object.
                RUNTIME_DESCRIPTOR.index -> builder.runtime = deserializeAppSyncRuntimeDocument(deserializer)
                SYNCCONFIG_DESCRIPTOR.index -> builder.syncConfig = deserializeSyncConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
