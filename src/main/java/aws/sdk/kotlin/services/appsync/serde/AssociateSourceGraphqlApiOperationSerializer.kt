/*
 * Builds the HTTP request for AssociateSourceGraphqlApi: a POST to
 * v1/mergedApis/{mergedApiIdentifier}/sourceApiAssociations, with the other request fields sent as
 * a JSON body. serialize sets the method and path, then takes the body bytes from
 * serializeAssociateSourceGraphqlApiOperationBody.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AssociateSourceGraphqlApiRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class AssociateSourceGraphqlApiOperationSerializer : HttpSerializer.NonStreaming<AssociateSourceGraphqlApiRequest> {
    override fun serialize(context: ExecutionContext, input: AssociateSourceGraphqlApiRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { 
            // A null mergedApiIdentifier fails here with IllegalArgumentException before any body
            // is built, since the path cannot be formed without it.
            val mergedApiIdentifier = requireNotNull(input.mergedApiIdentifier) { "mergedApiIdentifier is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("mergedApis"))
                // The caller's identifier uses the label encoding, while the fixed segments around
                // it use the plain path encoding.
                add(PercentEncoding.SmithyLabel.encode(mergedApiIdentifier))
                add(PercentEncoding.Path.encode("sourceApiAssociations"))
            }
        }
        val payload = serializeAssociateSourceGraphqlApiOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body, and setMissing leaves any value already
        // on the headers in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        
        return builder
    }
}

/**
 * Each field is written only when non-null, so an input whose three fields are all null gives an
 * empty JSON object.
 */
internal fun serializeAssociateSourceGraphqlApiOperationBody(context: ExecutionContext, input: AssociateSourceGraphqlApiRequest): ByteArray {
    val serializer = JsonSerializer()

    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))

    val SOURCEAPIASSOCIATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("sourceApiAssociationConfig"))

    val SOURCEAPIIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceApiIdentifier"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(SOURCEAPIASSOCIATIONCONFIG_DESCRIPTOR)
        field(SOURCEAPIIDENTIFIER_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // The nested config struct is written by serializeSourceApiAssociationConfigDocument,
        // which is passed as the field's serializer.
        input.sourceApiAssociationConfig?.let { field(SOURCEAPIASSOCIATIONCONFIG_DESCRIPTOR, it, ::serializeSourceApiAssociationConfigDocument) }
        input.sourceApiIdentifier?.let { field(SOURCEAPIIDENTIFIER_DESCRIPTOR, it) }
    }.endStruct()
    return serializer.toByteArray()
}
