/*
 * Reads one JSON object into a Resolver by matching each key against a table of field descriptors,
 * setting fields on a Resolver.Builder one at a time, and building it once the object ends. Scalar
 * keys are read in place. The four nested-object keys hand the same deserializer to their own
 * document readers, which consume the whole nested value before the loop goes on. Keys with no
 * descriptor are skipped, so key order in the input does not matter and unknown keys do not stop
 * the read.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.Resolver
import aws.sdk.kotlin.services.appsync.model.ResolverKind
import aws.sdk.kotlin.services.appsync.model.ResolverLevelMetricsConfig
import aws.sdk.kotlin.services.appsync.transform.deserializePipelineConfigDocument
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The deserializer must be positioned at the start of a Resolver object. Any field whose key is
 * absent from the input stays unset in the builder.
 */
public fun deserializeResolverDocument(deserializer: Deserializer): Resolver {
        val builder = Resolver.Builder()
        val cachingConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cachingConfig"))
        val codeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
        val dataSourceNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataSourceName"))
        val fieldNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fieldName"))
        // kind and metricsConfig are declared as enums, but they arrive as JSON strings, which the
        // loop converts with fromValue.
        val kindDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("kind"))
        val maxBatchSizeDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxBatchSize"))
        val metricsConfigDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("metricsConfig"))
        val pipelineConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("pipelineConfig"))
        val requestMappingTemplateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestMappingTemplate"))
        val resolverArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resolverArn"))
        val responseMappingTemplateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("responseMappingTemplate"))
        val runtimeDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("runtime"))
        val syncConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("syncConfig"))
        val typeNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("typeName"))
        // Registering the descriptors here is what ties each JSON key name to the index that
        // findNextFieldIndex reports in the loop below.
        val objectDescriptor = SdkObjectDescriptor.build {
            field(cachingConfigDescriptor)
            field(codeDescriptor)
            field(dataSourceNameDescriptor)
            field(fieldNameDescriptor)
            field(kindDescriptor)
            field(maxBatchSizeDescriptor)
            field(metricsConfigDescriptor)
            field(pipelineConfigDescriptor)
            field(requestMappingTemplateDescriptor)
            field(resolverArnDescriptor)
            field(responseMappingTemplateDescriptor)
            field(runtimeDescriptor)
            field(syncConfigDescriptor)
            field(typeNameDescriptor)
        }

        deserializer.deserializeStruct(objectDescriptor) {
            // Each pass reads one key. For {"typeName":"Query","fieldName":"getPost","extra":1},
            // the first two passes set typeName and fieldName. The third finds no descriptor for
            // extra and skips its value. The fourth returns null at the closing brace, which ends
            // the loop.
            loop@while (true) {
                when (findNextFieldIndex()) {
                    // Nested structs are handed the outer deserializer, so the nested reader
                    // parses its own object completely before the next key is looked up.
                    cachingConfigDescriptor.index -> builder.cachingConfig = deserializeCachingConfigDocument(deserializer)
                    codeDescriptor.index -> builder.code = deserializeString()
                    dataSourceNameDescriptor.index -> builder.dataSourceName = deserializeString()
                    fieldNameDescriptor.index -> builder.fieldName = deserializeString()
                    kindDescriptor.index -> builder.kind = deserializeString().let { ResolverKind.fromValue(it) }
                    maxBatchSizeDescriptor.index -> builder.maxBatchSize = deserializeInt()
                    metricsConfigDescriptor.index -> builder.metricsConfig = deserializeString().let { ResolverLevelMetricsConfig.fromValue(it) }
                    pipelineConfigDescriptor.index -> builder.pipelineConfig = deserializePipelineConfigDocument(deserializer)
                    requestMappingTemplateDescriptor.index -> builder.requestMappingTemplate = deserializeString()
                    resolverArnDescriptor.index -> builder.resolverArn = deserializeString()
                    responseMappingTemplateDescriptor.index -> builder.responseMappingTemplate = deserializeString()
                    runtimeDescriptor.index -> builder.runtime = deserializeAppSyncRuntimeDocument(deserializer)
                    syncConfigDescriptor.index -> builder.syncConfig = deserializeSyncConfigDocument(deserializer)
                    typeNameDescriptor.index -> builder.typeName = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        // correctErrors runs only after every key has been read, so it sees the builder in its
        // final state just before build().
        builder.correctErrors()
        return builder.build()
    }
