/*
 * Reads one ApiCache JSON object into its model. Four keys hold strings that become enums through
 * their fromValue functions, two hold booleans and ttl holds a long. The loop fills the builder as
 * keys appear, and build runs after the object is closed.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.ApiCache
import aws.sdk.kotlin.services.appsync.model.ApiCacheStatus
import aws.sdk.kotlin.services.appsync.model.ApiCacheType
import aws.sdk.kotlin.services.appsync.model.ApiCachingBehavior
import aws.sdk.kotlin.services.appsync.model.CacheHealthMetricsConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeApiCacheDocument(deserializer: Deserializer): ApiCache {
    val builder = ApiCache.Builder()
    val APICACHINGBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("apiCachingBehavior"))
    val ATRESTENCRYPTIONENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("atRestEncryptionEnabled"))
    val HEALTHMETRICSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("healthMetricsConfig"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val TRANSITENCRYPTIONENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("transitEncryptionEnabled"))
    val TTL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ttl"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    // Registration order here gives each descriptor the index that findNextFieldIndex returns, so
    // a descriptor must be registered here for its branch to match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APICACHINGBEHAVIOR_DESCRIPTOR)
        field(ATRESTENCRYPTIONENABLED_DESCRIPTOR)
        field(HEALTHMETRICSCONFIG_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TRANSITENCRYPTIONENABLED_DESCRIPTOR)
        field(TTL_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // Ends when findNextFieldIndex returns null at the closing brace; unknown keys are skipped so
    // they cannot shift later reads.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                APICACHINGBEHAVIOR_DESCRIPTOR.index -> builder.apiCachingBehavior = ApiCachingBehavior.fromValue(deserializeString())
                ATRESTENCRYPTIONENABLED_DESCRIPTOR.index -> builder.atRestEncryptionEnabled = deserializeBoolean()
                // healthMetricsConfig is declared as an enum field, read as a string, then
                // converted through CacheHealthMetricsConfig.fromValue.
                HEALTHMETRICSCONFIG_DESCRIPTOR.index -> builder.healthMetricsConfig = CacheHealthMetricsConfig.fromValue(deserializeString())
                STATUS_DESCRIPTOR.index -> builder.status = ApiCacheStatus.fromValue(deserializeString())
                TRANSITENCRYPTIONENABLED_DESCRIPTOR.index -> builder.transitEncryptionEnabled = deserializeBoolean()
                // The ttl value is read as a 64-bit long, so a JSON number such as 3600 becomes
                // 3600L.
                TTL_DESCRIPTOR.index -> builder.ttl = deserializeLong()
                TYPE_DESCRIPTOR.index -> builder.type = ApiCacheType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Keys absent from the JSON leave their builder properties null.
    builder.correctErrors()
    return builder.build()
}
