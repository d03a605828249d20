/*
 * Turns one Api JSON object into the model through a builder filled key by key. Strings and the
 * boolean map straight to properties, and created is read as an epoch-seconds timestamp. The
 * nested event configuration goes to its own document deserializer, and the dns and tags objects
 * are each read into a string-to-string map. Build runs once the object closes.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.Api
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one Api object, with its event configuration; unknown keys are skipped.
 */
internal fun deserializeApiDocument(deserializer: Deserializer): Api {
    val builder = Api.Builder()
    val APIARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("apiArn"))
    val APIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("apiId"))
    val CREATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("created"))
    val DNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("dns"))
    val EVENTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("eventConfig"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OWNERCONTACT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerContact"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val WAFWEBACLARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("wafWebAclArn"))
    val XRAYENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("xrayEnabled"))
    // Each field call assigns the next index, and the when below routes keys by that index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APIARN_DESCRIPTOR)
        field(APIID_DESCRIPTOR)
        field(CREATED_DESCRIPTOR)
        field(DNS_DESCRIPTOR)
        field(EVENTCONFIG_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNERCONTACT_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(WAFWEBACLARN_DESCRIPTOR)
        field(XRAYENABLED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                APIARN_DESCRIPTOR.index -> builder.apiArn = deserializeString()
                APIID_DESCRIPTOR.index -> builder.apiId = deserializeString()
                // A number like 1700000000 is taken as seconds since the Unix epoch and becomes an
                // Instant at that point.
                CREATED_DESCRIPTOR.index -> builder.created = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // dns becomes a new mutable map filled entry by entry; an empty JSON object yields
                // an empty map rather than null.
                DNS_DESCRIPTOR.index -> builder.dns =
                    deserializer.deserializeMap(DNS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A JSON null value is rejected with DeserializationException, so a
                            // map like {"a": null} fails the whole Api read instead of dropping
                            // the entry.
                            val v0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'dns'.") }
                            // A repeated key overwrites the earlier value, so {"a":"x","a":"y"}
                            // ends with a mapped to y.
                            map0[k0] = v0
                        }
                        map0
                    }
                // The nested reader consumes the whole eventConfig object from the same
                // deserializer before this loop asks for the next key.
                EVENTCONFIG_DESCRIPTOR.index -> builder.eventConfig = deserializeEventConfigDocument(deserializer)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNERCONTACT_DESCRIPTOR.index -> builder.ownerContact = deserializeString()
                // tags is read with the same rules as dns: string values only, null values
                // rejected and later duplicates win.
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            val v0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'tags'.") }
                            map0[k0] = v0
                        }
                        map0
                    }
                WAFWEBACLARN_DESCRIPTOR.index -> builder.wafWebAclArn = deserializeString()
                XRAYENABLED_DESCRIPTOR.index -> builder.xrayEnabled = deserializeBoolean()
                // A null index means the closing brace was reached, which is the loop's only
                // normal exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
