/*
 * Checks the merged-API and source-association operations. Each test either serializes a request
 * and checks its method, path and JSON body, or feeds a canned JSON response through a
 * deserializer. Two deserializer families appear. The serde classes take the call plus the body
 * bytes. The transform classes take only the call and are invoked from runBlocking, as is the
 * transform serializer. Several read tests reuse the shared association string, so editing it
 * changes the associate, get and update checks together. The last test checks that errors become
 * modeled exceptions, chosen either from the body's code or from the X-Amzn-ErrorType header.
 */
package aws.sdk.kotlin.services.appsync

import aws.sdk.kotlin.services.appsync.model.*
import aws.sdk.kotlin.services.appsync.serde.AssociateMergedGraphqlApiOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.AssociateSourceGraphqlApiOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.AssociateSourceGraphqlApiOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.GetSourceApiAssociationOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.GetSourceApiAssociationOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.ListSourceApiAssociationsOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.ListSourceApiAssociationsOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.StartSchemaMergeOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.StartSchemaMergeOperationSerializer
import aws.sdk.kotlin.services.appsync.transform.DisassociateMergedGraphqlApiOperationDeserializer
import aws.sdk.kotlin.services.appsync.transform.DisassociateMergedGraphqlApiOperationSerializer
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.runBlocking
import java.time.Instant
import kotlin.test.*
import aws.sdk.kotlin.services.appsync.serde.UpdateSourceApiAssociationOperationDeserializer as SerdeUpdateDeserializer
import aws.sdk.kotlin.services.appsync.transform.UpdateSourceApiAssociationOperationDeserializer as TransformUpdateDeserializer

class MergedApisTest {
    private val ctx = ExecutionContext()

    /**
     * Builds a fake response like the other test classes do, plus a headers parameter so error
     * tests can set X-Amzn-ErrorType.
     */
    private fun call(json: String, status: Int = 200, headers: Headers = Headers()) =
        HttpCall(HttpResponse(HttpStatusCode(status), headers, HttpBody.fromBytes(json.encodeToByteArray())))

    private fun HttpRequestBuilder.json(): String = body.bytes()!!.decodeToString()

    // One association with every kind of member, plus unknown keys at both levels.
    private val association = """{"sourceApiAssociation":{"associationId":"a1","associationArn":"arn:a1",""" +
        """"description":"d","lastSuccessfulMergeDate":1700000000,"mergedApiArn":"arn:m1","mergedApiId":"m1",""" +
        """"sourceApiArn":"arn:s1","sourceApiId":"s1","sourceApiAssociationConfig":{"mergeType":"MANUAL_MERGE","x":1},""" +
        """"sourceApiAssociationStatus":"MERGE_SUCCESS","sourceApiAssociationStatusDetail":"ok","extra":{"y":[1,2]}},"other":true}"""

    @Test
    fun associateMergedGraphqlApiSerializesLabelAndBody() {
        val req = AssociateMergedGraphqlApiOperationSerializer().serialize(ctx, AssociateMergedGraphqlApiRequest {
            // Here only the source API is a path label; mergedApiIdentifier travels in the body.
            sourceApiIdentifier = "s1"
            mergedApiIdentifier = "m1"
            sourceApiAssociationConfig = SourceApiAssociationConfig { mergeType = MergeType.AutoMerge }
        })
        assertEquals(HttpMethod.POST, req.method)
        // The path nests mergedApiAssociations under the source API given as the label.
        assertEquals("/v1/sourceApis/s1/mergedApiAssociations", req.url.toString())
        assertEquals("application/json", req.headers["Content-Type"])
        // description is null, so it is left out.
        assertEquals("""{"mergedApiIdentifier":"m1","sourceApiAssociationConfig":{"mergeType":"AUTO_MERGE"}}""", req.json())
    }

    @Test
    fun associateSourceGraphqlApiSerializesLabelAndBody() {
        // This is the mirror operation. The merged API is the path label, and sourceApiIdentifier
        // moves into the body.
        val req = AssociateSourceGraphqlApiOperationSerializer().serialize(ctx, AssociateSourceGraphqlApiRequest {
            mergedApiIdentifier = "m1"
            description = "d"
            sourceApiIdentifier = "s1"
            sourceApiAssociationConfig = SourceApiAssociationConfig { mergeType = MergeType.ManualMerge }
        })
        assertEquals(HttpMethod.POST, req.method)
        assertEquals("/v1/mergedApis/m1/sourceApiAssociations", req.url.toString())
        // Only the set members are written, and the keys run description,
        // sourceApiAssociationConfig, sourceApiIdentifier.
        assertEquals(
            """{"description":"d","sourceApiAssociationConfig":{"mergeType":"MANUAL_MERGE"},"sourceApiIdentifier":"s1"}""",
            req.json(),
        )
    }

    @Test
    fun associateSourceGraphqlApiReadsAssociationWithConfigStatusAndMergeDate() {
        // Reading the shared association means skipping unknown keys at three levels: "x" inside
        // the config, "extra" inside the association and "other" at the top.
        val a = AssociateSourceGraphqlApiOperationDeserializer()
            .deserialize(ctx, call(association), association.encodeToByteArray()).sourceApiAssociation!!
        assertEquals(listOf("a1", "arn:a1", "d", "arn:m1", "m1", "arn:s1", "s1", "ok"), listOf(
            a.associationId, a.associationArn, a.description, a.mergedApiArn, a.mergedApiId,
            a.sourceApiArn, a.sourceApiId, a.sourceApiAssociationStatusDetail,
        ))
        assertEquals(MergeType.ManualMerge, a.sourceApiAssociationConfig?.mergeType)
        assertEquals(SourceApiAssociationStatus.MergeSuccess, a.sourceApiAssociationStatus)
        // lastSuccessfulMergeDate arrives as a plain JSON number and is read as epoch seconds, so
        // it is compared with Instant.ofEpochSecond of the same number.
        assertEquals(Instant.ofEpochSecond(1700000000), a.lastSuccessfulMergeDate)
    }

    @Test
    fun disassociateMergedGraphqlApiRoundTripInTransform() = runBlocking {
        val req = DisassociateMergedGraphqlApiOperationSerializer().serialize(ctx, DisassociateMergedGraphqlApiRequest {
            sourceApiIdentifier = "s1"
            associationId = "a1"
        })
        assertEquals(HttpMethod.DELETE, req.method)
        assertEquals("/v1/sourceApis/s1/mergedApiAssociations/a1", req.url.toString())
        // Disassociate sends no body; both identifiers are in the path.
        assertNull(req.body.bytes())

        // The transform deserializer gets only the call, so it reads the body from the response it
        // carries.
        val res = DisassociateMergedGraphqlApiOperationDeserializer()
            .deserialize(ctx, call("""{"sourceApiAssociationStatus":"NEW_STATE"}"""))
        // A status the enum does not know falls back to SdkUnknown.
        assertEquals(SourceApiAssociationStatus.SdkUnknown("NEW_STATE"), res.sourceApiAssociationStatus)
    }

    @Test
    fun getSourceApiAssociationRoundTrip() {
        val req = GetSourceApiAssociationOperationSerializer().serialize(ctx, GetSourceApiAssociationRequest {
            mergedApiIdentifier = "m1"
            associationId = "a1"
        })
        assertEquals(HttpMethod.GET, req.method)
        // Both identifiers are path labels, and a GET has no query here.
        assertEquals("/v1/mergedApis/m1/sourceApiAssociations/a1", req.url.toString())

        val res = GetSourceApiAssociationOperationDeserializer()
            .deserialize(ctx, call(association), association.encodeToByteArray())
        // The same association string used by the associate test reads back through the get
        // deserializer.
        assertEquals("a1", res.sourceApiAssociation?.associationId)
    }

    @Test
    fun listSourceApiAssociationsRoundTrip() {
        val req = ListSourceApiAssociationsOperationSerializer().serialize(ctx, ListSourceApiAssociationsRequest {
            apiId = "m1"
            maxResults = 5
            nextToken = "t"
        })
        assertEquals(HttpMethod.GET, req.method)
        // apiId is the path label; maxResults and nextToken become query parameters in that order.
        assertEquals("/v1/apis/m1/sourceApiAssociations?maxResults=5&nextToken=t", req.url.toString())

        val json = """{"nextToken":"n","sourceApiAssociationSummaries":[""" +
            """{"associationId":"a1","associationArn":"arn:a1","description":"d","mergedApiArn":"arn:m1",""" +
            """"mergedApiId":"m1","sourceApiArn":"arn:s1","sourceApiId":"s1","z":0},{"associationId":"a2"}]}"""
        val res = ListSourceApiAssociationsOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray())
        assertEquals("n", res.nextToken)
        // Destructuring reads exactly the first two summaries.
        val (first, second) = res.sourceApiAssociationSummaries!!
        assertEquals(listOf("a1", "arn:a1", "d", "arn:m1", "m1", "arn:s1", "s1"), listOf(
            first.associationId, first.associationArn, first.description, first.mergedApiArn,
            first.mergedApiId, first.sourceApiArn, first.sourceApiId,
        ))
        assertEquals("a2", second.associationId)
        assertNull(second.sourceApiId)
    }

    @Test
    fun updateSourceApiAssociationReadsAssociationInBothPackages() {
        // The same association JSON is read by the serde deserializer (call plus bytes) and by the
        // transform one (call only, inside runBlocking). Each result is checked on one field.
        val serde = SerdeUpdateDeserializer().deserialize(ctx, call(association), association.encodeToByteArray())
        assertEquals(MergeType.ManualMerge, serde.sourceApiAssociation?.sourceApiAssociationConfig?.mergeType)
        val transform = runBlocking { TransformUpdateDeserializer().deserialize(ctx, call(association)) }
        assertEquals("a1", transform.sourceApiAssociation?.associationId)
    }

    @Test
    fun startSchemaMergeRoundTrip() {
        val req = StartSchemaMergeOperationSerializer().serialize(ctx, StartSchemaMergeRequest {
            mergedApiIdentifier = "m1"
            associationId = "a1"
        })
        assertEquals(HttpMethod.POST, req.method)
        assertEquals("/v1/mergedApis/m1/sourceApiAssociations/a1/merge", req.url.toString())
        // Start-merge carries both identifiers in the path and sends no body.
        assertNull(req.body.bytes())

        val json = """{"sourceApiAssociationStatus":"MERGE_SCHEDULED"}"""
        val res = StartSchemaMergeOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray())
        // The status wire value MERGE_SCHEDULED maps to the MergeScheduled enum member.
        assertEquals(SourceApiAssociationStatus.MergeScheduled, res.sourceApiAssociationStatus)
    }

    @Test
    fun errorResponsesThrowModeledExceptionsInBothPackages() {
        // The error type comes from the body's "code" here. The metadata then keeps both the code
        // and the message under ServiceErrorMetadata keys.
        val body = """{"code":"NotFoundException","message":"gone"}"""
        val notFound = assertFailsWith<NotFoundException> {
            SerdeUpdateDeserializer().deserialize(ctx, call(body, 404), body.encodeToByteArray())
        }
        assertEquals("NotFoundException", notFound.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
        assertEquals("gone", notFound.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorMessage])

        // The header supplies the type with a 409 status, and the body is just an empty object.
        val headers = Headers().apply { set("X-Amzn-ErrorType", "ConcurrentModificationException") }
        assertFailsWith<ConcurrentModificationException> {
            runBlocking { DisassociateMergedGraphqlApiOperationDeserializer().deserialize(ctx, call("{}", 409, headers)) }
        }
        // A code with no modeled exception must still throw an AppSyncException carrying the
        // body's message; assertFailsWith also accepts any subclass of it.
        val unknown = """{"code":"SomethingElse","message":"m"}"""
        val e = assertFailsWith<AppSyncException> {
            runBlocking { TransformUpdateDeserializer().deserialize(ctx, call(unknown, 400)) }
        }
        assertEquals("m", e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorMessage])
    }
}
