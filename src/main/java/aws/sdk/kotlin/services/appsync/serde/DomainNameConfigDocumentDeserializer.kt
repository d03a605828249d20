/*
 * Reads a JSON object into a DomainNameConfig. Seven local descriptors name the expected members,
 * and a loop visits the object one member at a time, storing each recognised value on a builder.
 * String members are read in place, while tags is read as a nested map of string to string. When
 * the object ends, the builder is corrected and built.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.DomainNameConfig
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDomainNameConfigDocument(deserializer: Deserializer): DomainNameConfig {
    val builder = DomainNameConfig.Builder()
    // Each descriptor pairs a builder property with its JSON key and kind; they are declared
    // inside the function, so a fresh set is made on every call.
    val APPSYNCDOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("appsyncDomainName"))
    val CERTIFICATEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("certificateArn"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainName"))
    val DOMAINNAMEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainNameArn"))
    val HOSTEDZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("hostedZoneId"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    // The when below matches on each descriptor's index within this object descriptor, so a member
    // is only ever stored if its descriptor is registered here as well as declared above.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPSYNCDOMAINNAME_DESCRIPTOR)
        field(CERTIFICATEARN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DOMAINNAME_DESCRIPTOR)
        field(DOMAINNAMEARN_DESCRIPTOR)
        field(HOSTEDZONEID_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex yields null once the object is exhausted, which ends the loop; a
            // key that matches no descriptor falls to the else branch, and its value is skipped,
            // so extra members in a response are ignored.
            when (findNextFieldIndex()) {
                APPSYNCDOMAINNAME_DESCRIPTOR.index -> builder.appsyncDomainName = deserializeString()
                CERTIFICATEARN_DESCRIPTOR.index -> builder.certificateArn = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DOMAINNAME_DESCRIPTOR.index -> builder.domainName = deserializeString()
                DOMAINNAMEARN_DESCRIPTOR.index -> builder.domainNameArn = deserializeString()
                HOSTEDZONEID_DESCRIPTOR.index -> builder.hostedZoneId = deserializeString()
                TAGS_DESCRIPTOR.index -> {
                    // Entries are copied into a fresh map: a repeated key keeps its last value,
                    // and an empty JSON object yields an empty map rather than null.
                    builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val key0 = key()
                            // A tag whose value is JSON null raises a DeserializationException
                            // instead of being stored, so the resulting map never holds null
                            // values.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                            val value0 = deserializeString()
                            map0[key0] = value0
                        }
                        map0
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs only after the whole object has been consumed, so it sees every member
    // that was present before build() is called.
    builder.correctErrors()
    return builder.build()
}
