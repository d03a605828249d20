/*
 * Checks request building and response parsing for the API key, cache and domain name operations,
 * using both the serde and transform serializer and deserializer sets. Where class names clash,
 * these are imported under S and T prefixes. Serde deserializers are given the response body
 * twice, once in the HttpCall and once as a byte array, while transform deserializers read only
 * the call and run inside runBlocking. Each test builds a request and asserts its method, URL,
 * JSON body and Content-Type. It then feeds canned JSON or error responses back and checks the
 * model or the exception produced, with error codes read from sdkErrorMetadata.
 */
package aws.sdk.kotlin.services.appsync

import aws.sdk.kotlin.services.appsync.model.*
import aws.sdk.kotlin.services.appsync.model.ConcurrentModificationException
import aws.sdk.kotlin.services.appsync.serde.CreateApiCacheOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.CreateApiKeyOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.DeleteApiCacheOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.DeleteDomainNameOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.DeleteDomainNameOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.FlushApiCacheOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.FlushApiCacheOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.GetApiCacheOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.GetApiCacheOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.UpdateApiCacheOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.UpdateApiCacheOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.UpdateApiKeyOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.UpdateApiKeyOperationSerializer
import aws.sdk.kotlin.services.appsync.transform.CreateDomainNameOperationDeserializer
import aws.sdk.kotlin.services.appsync.transform.CreateDomainNameOperationSerializer
import aws.sdk.kotlin.services.appsync.transform.DisassociateApiOperationSerializer
import aws.sdk.kotlin.services.appsync.transform.UpdateDomainNameOperationDeserializer
import aws.sdk.kotlin.services.appsync.transform.UpdateDomainNameOperationSerializer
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
import kotlin.test.*
import aws.sdk.kotlin.services.appsync.serde.CreateApiKeyOperationDeserializer as SCreateApiKeyDeserializer
import aws.sdk.kotlin.services.appsync.serde.DeleteApiCacheOperationSerializer as SDeleteApiCacheSerializer
import aws.sdk.kotlin.services.appsync.serde.DeleteApiKeyOperationDeserializer as SDeleteApiKeyDeserializer
import aws.sdk.kotlin.services.appsync.serde.DeleteApiKeyOperationSerializer as SDeleteApiKeySerializer
import aws.sdk.kotlin.services.appsync.serde.ListDomainNamesOperationDeserializer as SListDomainNamesDeserializer
import aws.sdk.kotlin.services.appsync.serde.ListDomainNamesOperationSerializer as SListDomainNamesSerializer
import aws.sdk.kotlin.services.appsync.transform.CreateApiCacheOperationSerializer as TCreateApiCacheSerializer
import aws.sdk.kotlin.services.appsync.transform.CreateApiKeyOperationDeserializer as TCreateApiKeyDeserializer
import aws.sdk.kotlin.services.appsync.transform.DeleteApiCacheOperationSerializer as TDeleteApiCacheSerializer
import aws.sdk.kotlin.services.appsync.transform.DeleteApiKeyOperationDeserializer as TDeleteApiKeyDeserializer
import aws.sdk.kotlin.services.appsync.transform.DeleteApiKeyOperationSerializer as TDeleteApiKeySerializer
import aws.sdk.kotlin.services.appsync.transform.ListDomainNamesOperationDeserializer as TListDomainNamesDeserializer
import aws.sdk.kotlin.services.appsync.transform.ListDomainNamesOperationSerializer as TListDomainNamesSerializer

class ApiKeysCachesDomainsTest {
    /**
     * One ExecutionContext is shared by every call in the class; no test puts anything into it.
     */
    private val ctx = ExecutionContext()

    /**
     * Wraps JSON text in a response with the given status (200 by default) and headers; an empty
     * string gives an empty body.
     */
    private fun call(json: String, status: Int = 200, headers: Headers = Headers()) =
        HttpCall(HttpResponse(HttpStatusCode(status), headers, HttpBody.fromBytes(json.encodeToByteArray())))

    /**
     * Serde deserializers take this byte array as their payload argument, separate from the body
     * held in the call.
     */
    private fun bytes(json: String) = json.encodeToByteArray()

    /**
     * Decodes the request body to text, or returns null when the builder carries no body bytes,
     * which is how bodiless GET and DELETE requests are told apart from "{}".
     */
    private fun HttpRequestBuilder.json(): String? = body.bytes()?.decodeToString()

    /**
     * Content-Type must be "application/json" exactly when a body is expected and absent
     * otherwise, so a bodiless request that still sets the header fails here.
     */
    private fun assertRequest(req: HttpRequestBuilder, method: HttpMethod, url: String, json: String?) {
        assertEquals(method, req.method)
        assertEquals(url, req.url.toString())
        assertEquals(json, req.json())
        assertEquals(if (json == null) null else "application/json", req.headers["Content-Type"])
    }

    /**
     * The code is read from the exception's metadata attributes, not inferred from its class, so
     * this checks what the deserializer recorded.
     */
    private fun assertCode(code: String, e: AppSyncException) =
        assertEquals(code, e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])

    /**
     * The extra "x" inside apiKey and "y" at the top level have no model member and have to be
     * skipped for assertApiKey to see the other values.
     */
    private val apiKeyJson = """{"apiKey":{"id":"k1","description":"d","expires":1700000000,"deletes":1700600000,"x":[1]},"y":1}"""

    private fun assertApiKey(key: ApiKey?) {
        assertEquals("k1", key?.id)
        assertEquals("d", key?.description)
        // The JSON integers come back unchanged as Long values.
        assertEquals(1700000000L, key?.expires)
        assertEquals(1700600000L, key?.deletes)
    }

    /**
     * The trailing "x":{} is an unknown object member that parsing has to skip.
     */
    private val domainJson = """{"domainName":"api.example.com","description":"d","certificateArn":"arn:c",""" +
        """"appsyncDomainName":"x.appsync-api.aws","hostedZoneId":"Z1","domainNameArn":"arn:d","tags":{"k":"v"},"x":{}}"""

    private fun assertDomain(d: DomainNameConfig?) {
        assertEquals("api.example.com", d?.domainName)
        assertEquals("d", d?.description)
        assertEquals("arn:c", d?.certificateArn)
        assertEquals("x.appsync-api.aws", d?.appsyncDomainName)
        assertEquals("Z1", d?.hostedZoneId)
        assertEquals("arn:d", d?.domainNameArn)
        assertEquals(mapOf("k" to "v"), d?.tags)
    }

    @Test
    fun createApiKeySerde() {
        // The label keeps '/' inside one segment; a null description is left out.
        val req = CreateApiKeyOperationSerializer().serialize(ctx, CreateApiKeyRequest { apiId = "a/b"; expires = 1700000000L })
        // The body holds only expires, because apiId goes into the path.
        assertRequest(req, HttpMethod.POST, "/v1/apis/a%2Fb/apikeys", """{"expires":1700000000}""")
        assertApiKey(SCreateApiKeyDeserializer().deserialize(ctx, call(apiKeyJson), bytes(apiKeyJson)).apiKey)
        // The 400 response body is "{}" while the payload argument carries the code, so the serde
        // deserializer takes the error code from the payload it is given.
        val e = assertFailsWith<ApiKeyLimitExceededException> {
            SCreateApiKeyDeserializer().deserialize(ctx, call("{}", 400), bytes("""{"code":"ApiKeyLimitExceededException"}"""))
        }
        assertCode("ApiKeyLimitExceededException", e)
    }

    @Test
    fun createApiKeyTransformJoinsSerde() = runBlocking<Unit> {
        // The transform deserializer has no payload argument and reads the same JSON from the
        // call's body.
        assertApiKey(TCreateApiKeyDeserializer().deserialize(ctx, call(apiKeyJson)).apiKey)
        val e = assertFailsWith<ApiKeyValidityOutOfBoundsException> {
            TCreateApiKeyDeserializer().deserialize(ctx, call("""{"code":"ApiKeyValidityOutOfBoundsException","message":"m"}""", 400))
        }
        assertCode("ApiKeyValidityOutOfBoundsException", e)
        // The body's "message" lands in the ErrorMessage attribute beside the code.
        assertEquals("m", e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorMessage])
    }

    @Test
    fun updateApiKeySerde() {
        // apiId and id go into the path, so only description and expires reach the body.
        val req = UpdateApiKeyOperationSerializer().serialize(ctx, UpdateApiKeyRequest { apiId = "a"; id = "k1"; description = "d"; expires = 5L })
        assertRequest(req, HttpMethod.POST, "/v1/apis/a/apikeys/k1", """{"description":"d","expires":5}""")
        assertApiKey(UpdateApiKeyOperationDeserializer().deserialize(ctx, call(apiKeyJson), bytes(apiKeyJson)).apiKey)
        // An empty body leaves apiKey unset.
        assertNull(UpdateApiKeyOperationDeserializer().deserialize(ctx, call("{}"), bytes("{}")).apiKey)
    }

    @Test
    fun deleteApiKeySerde() {
        val req = SDeleteApiKeySerializer().serialize(ctx, DeleteApiKeyRequest { apiId = "a"; id = "k 1" })
        // A space in the id is percent-encoded as %20 inside its path segment.
        assertRequest(req, HttpMethod.DELETE, "/v1/apis/a/apikeys/k%201", null)
        // A success with an empty body and a null payload still yields a response object.
        assertIs<DeleteApiKeyResponse>(SDeleteApiKeyDeserializer().deserialize(ctx, call(""), null))
        // With an empty 404 body, the error code here comes from the X-Amzn-ErrorType header.
        val headers = Headers().apply { set("X-Amzn-ErrorType", "NotFoundException") }
        val e = assertFailsWith<NotFoundException> { SDeleteApiKeyDeserializer().deserialize(ctx, call("", 404, headers), null) }
        assertCode("NotFoundException", e)
    }

    @Test
    fun deleteApiKeyTransform() = runBlocking<Unit> {
        // The transform serializer also encodes '/' in a label as %2F, keeping "k/1" in one
        // segment.
        val req = TDeleteApiKeySerializer().serialize(ctx, DeleteApiKeyRequest { apiId = "a"; id = "k/1" })
        assertRequest(req, HttpMethod.DELETE, "/v1/apis/a/apikeys/k%2F1", null)
        assertIs<DeleteApiKeyResponse>(TDeleteApiKeyDeserializer().deserialize(ctx, call("")))
        val e = assertFailsWith<UnauthorizedException> {
            TDeleteApiKeyDeserializer().deserialize(ctx, call("""{"code":"UnauthorizedException","message":"no"}""", 401))
        }
        assertCode("UnauthorizedException", e)
        // A code this operation does not map falls back to AppSyncException.
        val other = assertFailsWith<AppSyncException> { TDeleteApiKeyDeserializer().deserialize(ctx, call("""{"code":"Odd","message":"m"}""", 400)) }
        // Compares exact classes, since assertFailsWith alone would also accept a subclass.
        assertEquals(AppSyncException::class, other::class)
    }

    @Test
    fun createApiCacheSerde() {
        // Enum members are written as wire strings, for example PerResolverCaching as
        // "PER_RESOLVER_CACHING" and Large12X as "LARGE_12X", and apiId stays in the path.
        val req = CreateApiCacheOperationSerializer().serialize(ctx, CreateApiCacheRequest {
            apiId = "a"; ttl = 300L; apiCachingBehavior = ApiCachingBehavior.PerResolverCaching; type = ApiCacheType.Large12X
            atRestEncryptionEnabled = false; transitEncryptionEnabled = true; healthMetricsConfig = CacheHealthMetricsConfig.Enabled
        })
        // The expected body lists its keys alphabetically, so this pins the serializer's field
        // order as well as the values.
        assertRequest(req, HttpMethod.POST, "/v1/apis/a/ApiCaches",
            """{"apiCachingBehavior":"PER_RESOLVER_CACHING","atRestEncryptionEnabled":false,"healthMetricsConfig":"ENABLED",""" +
                """"transitEncryptionEnabled":true,"ttl":300,"type":"LARGE_12X"}""")
    }

    /**
     * ttl = 0 and transitEncryptionEnabled = false are written because only null members are left
     * out; unset members do not appear at all.
     */
    @Test
    fun createApiCacheTransformWritesExplicitFalseAndSkipsUnset() = runBlocking<Unit> {
        val req = TCreateApiCacheSerializer().serialize(ctx, CreateApiCacheRequest {
            apiId = "a"; ttl = 0L; transitEncryptionEnabled = false; type = ApiCacheType.T2Small
        })
        assertRequest(req, HttpMethod.POST, "/v1/apis/a/ApiCaches", """{"transitEncryptionEnabled":false,"ttl":0,"type":"T2_SMALL"}""")
        // With every optional member unset, the body is "{}" rather than absent.
        val empty = TCreateApiCacheSerializer().serialize(ctx, CreateApiCacheRequest { apiId = "a" })
        assertEquals("{}", empty.json())
    }

    @Test
    fun getApiCacheSerde() {
        val req = GetApiCacheOperationSerializer().serialize(ctx, GetApiCacheRequest { apiId = "a" })
        assertRequest(req, HttpMethod.GET, "/v1/apis/a/ApiCaches", null)
        // "z":null is an unknown key with a null value and is skipped like any other.
        val json = """{"apiCache":{"ttl":3600,"apiCachingBehavior":"FULL_REQUEST_CACHING","transitEncryptionEnabled":true,""" +
            """"atRestEncryptionEnabled":false,"type":"R4_2XLARGE","status":"AVAILABLE","healthMetricsConfig":"DISABLED","z":null}}"""
        val cache = GetApiCacheOperationDeserializer().deserialize(ctx, call(json), bytes(json)).apiCache
        assertEquals(3600L, cache?.ttl)
        assertEquals(ApiCachingBehavior.FullRequestCaching, cache?.apiCachingBehavior)
        assertEquals(true, cache?.transitEncryptionEnabled)
        assertEquals(false, cache?.atRestEncryptionEnabled)
        assertEquals(ApiCacheType.R4_2Xlarge, cache?.type)
        assertEquals(ApiCacheStatus.Available, cache?.status)
        assertEquals(CacheHealthMetricsConfig.Disabled, cache?.healthMetricsConfig)
    }

    @Test
    fun updateApiCacheSerdeAndEnumFallback() {
        val req = UpdateApiCacheOperationSerializer().serialize(ctx, UpdateApiCacheRequest {
            // SdkUnknown("TINY") is written back as the raw string "TINY".
            apiId = "a"; ttl = 60L; apiCachingBehavior = ApiCachingBehavior.OperationLevelCaching; type = ApiCacheType.SdkUnknown("TINY")
        })
        assertRequest(req, HttpMethod.POST, "/v1/apis/a/ApiCaches/update",
            """{"apiCachingBehavior":"OPERATION_LEVEL_CACHING","ttl":60,"type":"TINY"}""")
        // Every enum string here is unrecognised, so each maps to SdkUnknown holding the raw text
        // instead of failing the parse.
        val json = """{"apiCache":{"type":"HUGE","status":"PAUSED","apiCachingBehavior":"NEW","healthMetricsConfig":"MAYBE"}}"""
        val cache = UpdateApiCacheOperationDeserializer().deserialize(ctx, call(json), bytes(json)).apiCache
        assertEquals(ApiCacheType.SdkUnknown("HUGE"), cache?.type)
        assertEquals(ApiCacheStatus.SdkUnknown("PAUSED"), cache?.status)
        assertEquals(ApiCachingBehavior.SdkUnknown("NEW"), cache?.apiCachingBehavior)
        assertEquals(CacheHealthMetricsConfig.SdkUnknown("MAYBE"), cache?.healthMetricsConfig)
        // ttl is absent from the JSON, so it stays null.
        assertNull(cache?.ttl)
    }

    @Test
    fun flushApiCacheSerde() {
        assertRequest(FlushApiCacheOperationSerializer().serialize(ctx, FlushApiCacheRequest { apiId = "a" }), HttpMethod.DELETE, "/v1/apis/a/FlushCache", null)
        assertIs<FlushApiCacheResponse>(FlushApiCacheOperationDeserializer().deserialize(ctx, call("{}"), bytes("{}")))
        val e = assertFailsWith<BadRequestException> {
            // As in createApiKeySerde, the call body is empty and the code is read from the
            // payload bytes.
            FlushApiCacheOperationDeserializer().deserialize(ctx, call("", 400), bytes("""{"code":"BadRequestException","message":"m"}"""))
        }
        assertCode("BadRequestException", e)
    }

    @Test
    fun deleteApiCacheSerde() {
        assertRequest(SDeleteApiCacheSerializer().serialize(ctx, DeleteApiCacheRequest { apiId = "a" }), HttpMethod.DELETE, "/v1/apis/a/ApiCaches", null)
        assertIs<DeleteApiCacheResponse>(DeleteApiCacheOperationDeserializer().deserialize(ctx, call(""), null))
        // The explicit model import makes this name mean the service exception rather than the
        // ConcurrentModificationException Kotlin imports by default.
        val e = assertFailsWith<ConcurrentModificationException> {
            DeleteApiCacheOperationDeserializer().deserialize(ctx, call("", 409), bytes("""{"code":"ConcurrentModificationException"}"""))
        }
        assertCode("ConcurrentModificationException", e)
    }

    @Test
    fun deleteApiCacheTransform() = runBlocking<Unit> {
        // The same label encoding holds for the transform serializer: apiId "a/b" becomes a%2Fb.
        assertRequest(TDeleteApiCacheSerializer().serialize(ctx, DeleteApiCacheRequest { apiId = "a/b" }), HttpMethod.DELETE, "/v1/apis/a%2Fb/ApiCaches", null)
    }

    @Test
    fun createDomainNameTransform() = runBlocking<Unit> {
        // domainName goes into the body because the URL has no label. tags becomes a nested JSON
        // object, with entries in the map's order.
        val req = CreateDomainNameOperationSerializer().serialize(ctx, CreateDomainNameRequest {
            domainName = "api.example.com"; certificateArn = "arn:c"; tags = mapOf("k" to "v", "k2" to "v2")
        })
        assertRequest(req, HttpMethod.POST, "/v1/domainnames",
            """{"certificateArn":"arn:c","domainName":"api.example.com","tags":{"k":"v","k2":"v2"}}""")
        assertDomain(CreateDomainNameOperationDeserializer().deserialize(ctx, call("""{"domainNameConfig":$domainJson}""")).domainNameConfig)
        // A 403 whose body code is AccessDeniedException becomes that exception through the
        // transform path.
        val e = assertFailsWith<AccessDeniedException> { CreateDomainNameOperationDeserializer().deserialize(ctx, call("""{"code":"AccessDeniedException"}""", 403)) }
        assertCode("AccessDeniedException", e)
    }

    @Test
    fun updateDomainNameTransform() = runBlocking<Unit> {
        // domainName is consumed by the path, so the only body key is description.
        val req = UpdateDomainNameOperationSerializer().serialize(ctx, UpdateDomainNameRequest { domainName = "api.example.com"; description = "d" })
        assertRequest(req, HttpMethod.POST, "/v1/domainnames/api.example.com", """{"description":"d"}""")
        // With nothing but the path label set, the body is "{}".
        assertEquals("{}", UpdateDomainNameOperationSerializer().serialize(ctx, UpdateDomainNameRequest { domainName = "x" }).json())
        assertDomain(UpdateDomainNameOperationDeserializer().deserialize(ctx, call("""{"domainNameConfig":$domainJson}""")).domainNameConfig)
        val e = assertFailsWith<NotFoundException> { UpdateDomainNameOperationDeserializer().deserialize(ctx, call("""{"code":"NotFoundException"}""", 404)) }
        assertCode("NotFoundException", e)
    }

    @Test
    fun deleteDomainNameSerde() {
        val req = DeleteDomainNameOperationSerializer().serialize(ctx, DeleteDomainNameRequest { domainName = "api.example.com" })
        assertRequest(req, HttpMethod.DELETE, "/v1/domainnames/api.example.com", null)
        assertIs<DeleteDomainNameResponse>(DeleteDomainNameOperationDeserializer().deserialize(ctx, call(""), null))
    }

    @Test
    fun listDomainNamesSerde() {
        // maxResults and nextToken become query parameters, and the slash in "t/1" is encoded as
        // %2F.
        val req = SListDomainNamesSerializer().serialize(ctx, ListDomainNamesRequest { maxResults = 5; nextToken = "t/1" })
        assertRequest(req, HttpMethod.GET, "/v1/domainnames?maxResults=5&nextToken=t%2F1", null)
        // An empty request adds no "?" to the URL at all.
        assertEquals("/v1/domainnames", SListDomainNamesSerializer().serialize(ctx, ListDomainNamesRequest {}).url.toString())
        // The second element holds only domainName and still parses into its own DomainNameConfig.
        val json = """{"domainNameConfigs":[$domainJson,{"domainName":"b"}],"nextToken":"n"}"""
        val res = SListDomainNamesDeserializer().deserialize(ctx, call(json), bytes(json))
        assertEquals(2, res.domainNameConfigs?.size)
        assertDomain(res.domainNameConfigs?.get(0))
        assertEquals("b", res.domainNameConfigs?.get(1)?.domainName)
        assertEquals("n", res.nextToken)
    }

    @Test
    fun listDomainNamesTransform() = runBlocking<Unit> {
        // Unset maxResults is left out of the query, and an explicit 0 is sent.
        assertEquals("/v1/domainnames?nextToken=t", TListDomainNamesSerializer().serialize(ctx, ListDomainNamesRequest { nextToken = "t" }).url.toString())
        assertRequest(TListDomainNamesSerializer().serialize(ctx, ListDomainNamesRequest { maxResults = 0 }), HttpMethod.GET, "/v1/domainnames?maxResults=0", null)
        // A null element is dropped.
        val res = TListDomainNamesDeserializer().deserialize(ctx, call("""{"domainNameConfigs":[null,$domainJson],"nextToken":"n"}"""))
        // single() below would throw had the null been kept as an entry.
        assertEquals(1, res.domainNameConfigs?.size)
        assertDomain(res.domainNameConfigs?.single())
        assertEquals("n", res.nextToken)
        // A 500 whose body code is InternalFailureException maps to that exception.
        val e = assertFailsWith<InternalFailureException> { TListDomainNamesDeserializer().deserialize(ctx, call("""{"code":"InternalFailureException"}""", 500)) }
        assertCode("InternalFailureException", e)
    }

    @Test
    fun disassociateApiTransform() = runBlocking<Unit> {
        // DisassociateApi puts domainName in the path, ahead of the apiassociation segment, and
        // sends no body.
        val req = DisassociateApiOperationSerializer().serialize(ctx, DisassociateApiRequest { domainName = "api.example.com" })
        assertRequest(req, HttpMethod.DELETE, "/v1/domainnames/api.example.com/apiassociation", null)
    }
}
