/*
 * Reads one JSON object from the deserializer into a DataSource. Each expected key gets a field
 * descriptor, and all thirteen are registered in one object descriptor. The struct loop matches
 * the index of each key it finds to the right builder property, in whatever order the keys arrive.
 * Strings are read directly, enum keys are read as strings and converted, and nested config
 * objects go to their own document deserializers. When the object ends, the builder is corrected
 * and built.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DataSource
import aws.sdk.kotlin.services.appsync.model.DataSourceLevelMetricsConfig
import aws.sdk.kotlin.services.appsync.model.DataSourceType
import aws.sdk.kotlin.services.appsync.transform.deserializeOpenSearchServiceDataSourceConfigDocument
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * A key missing from the input leaves its builder property unset, so the result carries only what
 * the response held.
 */
public fun deserializeDataSourceDocument(deserializer: Deserializer): DataSource {
    val builder = DataSource.Builder()
    val dataSourceArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataSourceArn"))
    val descriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val dynamodbConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dynamodbConfig"))
    val elasticsearchConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("elasticsearchConfig"))
    val eventBridgeConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("eventBridgeConfig"))
    val httpConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("httpConfig"))
    val lambdaConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaConfig"))
    val metricsConfigDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("metricsConfig"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val openSearchServiceConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("openSearchServiceConfig"))
    val relationalDatabaseConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("relationalDatabaseConfig"))
    val serviceRoleArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceRoleArn"))
    val typeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    // The when below compares against each descriptor's index, so every descriptor it tests is
    // registered here.
    val objDescriptor = SdkObjectDescriptor.build {
        field(dataSourceArnDescriptor)
        field(descriptionDescriptor)
        field(dynamodbConfigDescriptor)
        field(elasticsearchConfigDescriptor)
        field(eventBridgeConfigDescriptor)
        field(httpConfigDescriptor)
        field(lambdaConfigDescriptor)
        field(metricsConfigDescriptor)
        field(nameDescriptor)
        field(openSearchServiceConfigDescriptor)
        field(relationalDatabaseConfigDescriptor)
        field(serviceRoleArnDescriptor)
        field(typeDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            // findNextFieldIndex gives null once the object closes, which ends the loop. Keys with
            // no matching descriptor fall to skipValue, so their values are read past and dropped.
            // If a key repeats, the later value overwrites the earlier one.
            when (findNextFieldIndex()) {
                dataSourceArnDescriptor.index -> builder.dataSourceArn = deserializeString()
                descriptionDescriptor.index -> builder.description = deserializeString()
                // Each nested deserializer gets the same deserializer and reads the whole
                // sub-object, leaving the position at this object's next key.
                dynamodbConfigDescriptor.index -> builder.dynamodbConfig = deserializeDynamodbDataSourceConfigDocument(deserializer)
                elasticsearchConfigDescriptor.index -> builder.elasticsearchConfig = deserializeElasticsearchDataSourceConfigDocument(deserializer)
                eventBridgeConfigDescriptor.index -> builder.eventBridgeConfig = deserializeEventBridgeDataSourceConfigDocument(deserializer)
                httpConfigDescriptor.index -> builder.httpConfig = deserializeHttpDataSourceConfigDocument(deserializer)
                lambdaConfigDescriptor.index -> builder.lambdaConfig = deserializeLambdaDataSourceConfigDocument(deserializer)
                // metricsConfig arrives as a JSON string, and its text is handed to fromValue to
                // get the enum.
                metricsConfigDescriptor.index -> builder.metricsConfig = DataSourceLevelMetricsConfig.fromValue(deserializeString())
                nameDescriptor.index -> builder.name = deserializeString()
                openSearchServiceConfigDescriptor.index -> builder.openSearchServiceConfig = deserializeOpenSearchServiceDataSourceConfigDocument(deserializer)
                relationalDatabaseConfigDescriptor.index -> builder.relationalDatabaseConfig = deserializeRelationalDatabaseDataSourceConfigDocument(deserializer)
                serviceRoleArnDescriptor.index -> builder.serviceRoleArn = deserializeString()
                typeDescriptor.index -> builder.type = DataSourceType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called after the loop, so it sees every field the input set, and before build.
    builder.correctErrors()
    return builder.build()
}
