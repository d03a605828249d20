/*
 * Builds the HTTP request for AssociateMergedGraphqlApi. serialize sets a POST method and puts
 * sourceApiIdentifier into the URL path. It takes the body from
 * serializeAssociateMergedGraphqlApiOperationBody, which writes the remaining optional fields as a
 * JSON object. Because the path is built first, a null identifier fails the call before any body
 * is produced.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.AssociateMergedGraphqlApiRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class AssociateMergedGraphqlApiOperationSerializer : HttpSerializer.NonStreaming<AssociateMergedGraphqlApiRequest> {
    override fun serialize(context: ExecutionContext, input: AssociateMergedGraphqlApiRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // requireNotNull throws IllegalArgumentException with this message, so no request is
            // built without the path label.
            val sourceApiIdentifier = requireNotNull(input.sourceApiIdentifier) { "sourceApiIdentifier is bound to the URI and must not be null" }
            // v1/sourceApis/{sourceApiIdentifier}/mergedApiAssociations
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("sourceApis"))
                // Only the identifier uses label encoding; the fixed segments use path encoding.
                // With identifier abc, the path is /v1/sourceApis/abc/mergedApiAssociations.
                add(PercentEncoding.SmithyLabel.encode(sourceApiIdentifier))
                add(PercentEncoding.Path.encode("mergedApiAssociations"))
            }
        }
        builder.body = HttpBody.fromBytes(serializeAssociateMergedGraphqlApiOperationBody(context, input))
        // The header is added only for a non-empty body, and setMissing keeps a Content-Type that
        // is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeAssociateMergedGraphqlApiOperationBody(context: ExecutionContext, input: AssociateMergedGraphqlApiRequest): kotlin.ByteArray {
        val serializer = JsonSerializer()
        val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
        
        val MERGEDAPIIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mergedApiIdentifier"))
        
        val SOURCEAPIASSOCIATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("sourceApiAssociationConfig"))
        
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(DESCRIPTION_DESCRIPTOR)
            field(MERGEDAPIIDENTIFIER_DESCRIPTOR)
            field(SOURCEAPIASSOCIATIONCONFIG_DESCRIPTOR)
            
        }
        // sourceApiIdentifier is not written here because it travels in the path. Each other field
        // is written only when non-null, so an input with all three null still yields an empty
        // JSON object.
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            input.description?.let{
                field(DESCRIPTION_DESCRIPTOR, it)
            }
            input.mergedApiIdentifier?.let{
                field(MERGEDAPIIDENTIFIER_DESCRIPTOR, it)
            }
            input.sourceApiAssociationConfig?.let{
                // The nested config is written by its own document serializer inside this object.
                field(SOURCEAPIASSOCIATIONCONFIG_DESCRIPTOR, it, ::serializeSourceApiAssociationConfigDocument)
            }
        }
        return serializer.toByteArray()
    }
