/*
 * Writes an RdsDataApiConfig as a structure through the Serializer it is passed. The caller owns
 * that serializer, so the function can emit the structure nested inside an enclosing document.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.RdsDataApiConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeRdsDataApiConfigDocument(serializer: Serializer, input: RdsDataApiConfig) {

    // Each descriptor pairs a string kind with the JSON key that the property is written under.
    val DATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("databaseName"))

    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceArn"))

    val SECRETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("secretArn"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATABASENAME_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
        field(SECRETARN_DESCRIPTOR)
    }
    // The keys come out in the order of these field calls (resourceArn, secretArn, databaseName),
    // not in the order the descriptors were registered.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(RESOURCEARN_DESCRIPTOR, input.resourceArn)
        field(SECRETARN_DESCRIPTOR, input.secretArn)
        field(DATABASENAME_DESCRIPTOR, input.databaseName)
    }
}
