/*
 * Drives the resolver, function, type and schema-creation operations through their serializers and
 * deserializers. The test sits in the serde package, so unaliased class names resolve there, and
 * the few transform classes are imported under aliases. Shared fixtures pair a JSON fragment with
 * the model it should produce: runtimeJson with runtime, syncJson with sync, functionsJson with
 * function. Write tests embed the fragment in expected bodies, and read tests compare against the
 * model. Later tests cover the rules the read path relies on: correctErrors filling missing
 * required members, unknown enum values kept as SdkUnknown, null list elements, and errors typed
 * from the body or the X-Amzn-ErrorType header.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.*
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
import java.util.Base64
import kotlin.test.*
import aws.sdk.kotlin.services.appsync.transform.ListFunctionsOperationDeserializer as TransformListFunctions
import aws.sdk.kotlin.services.appsync.transform.UpdateResolverOperationSerializer as TransformUpdateResolver
import aws.sdk.kotlin.services.appsync.transform.UpdateTypeOperationSerializer as TransformUpdateType

/** Resolvers, functions, types and schema creation: each operation through its classes, then the rules they rest on. */
class ResolversAndTypesTest {
    private val ctx = ExecutionContext()

    /**
     * Fake response with a status and optional headers, so error tests can set X-Amzn-ErrorType.
     */
    private fun call(json: String, status: Int = 200, headers: Headers = Headers()) =
        HttpCall(HttpResponse(HttpStatusCode(status), headers, HttpBody.fromBytes(json.encodeToByteArray())))

    private fun HttpRequestBuilder.json(): String = body.bytes()!!.decodeToString()

    /**
     * runtimeJson and runtime describe the same value. Tests use the string inside expected or
     * input JSON and the model as the value to compare with.
     */
    private val runtimeJson = """{"name":"APPSYNC_JS","runtimeVersion":"1.0.0"}"""
    /**
     * syncJson and sync likewise describe one value, including the nested Lambda conflict handler
     * config.
     */
    private val syncJson = """{"conflictDetection":"VERSION","conflictHandler":"LAMBDA","lambdaConflictHandlerConfig":{"lambdaConflictHandlerArn":"arn:l"}}"""
    private val sync = SyncConfig {
        conflictDetection = ConflictDetectionType.Version
        conflictHandler = ConflictHandlerType.Lambda
        lambdaConflictHandlerConfig = LambdaConflictHandlerConfig { lambdaConflictHandlerArn = "arn:l" }
    }
    private val runtime = AppSyncRuntime { name = RuntimeName.AppsyncJs; runtimeVersion = "1.0.0" }

    /**
     * Presets the three path labels and maxBatchSize = 0, then applies the caller's block, so a
     * test can override any of them.
     */
    private fun updateResolverRequest(block: UpdateResolverRequest.Builder.() -> Unit) = UpdateResolverRequest {
        apiId = "a1"; typeName = "Query"; fieldName = "getPost"
        // Both update-resolver tests expect "maxBatchSize":0 in the body, so this zero must stay.
        maxBatchSize = 0
        block()
    }

    @Test
    fun createResolverSerializesLabelsAndNestedConfigs() {
        val req = CreateResolverOperationSerializer().serialize(ctx, CreateResolverRequest {
            apiId = "a/1"; typeName = "Query"; fieldName = "getPost"
            kind = ResolverKind.Pipeline
            cachingConfig = CachingConfig { ttl = 60; cachingKeys = listOf("k1", "k2") }
            pipelineConfig = PipelineConfig { functions = listOf("f1", "f2") }
            // The qualified this is needed because a bare runtime inside the builder block would
            // name the builder's own member, not the test fixture.
            runtime = this@ResolversAndTypesTest.runtime
            syncConfig = sync
            code = "c"
        })
        assertEquals(HttpMethod.POST, req.method)
        // The labels go to the path (a '/' inside one is encoded), not to the body; null members are left out.
        assertEquals("/v1/apis/a%2F1/types/Query/resolvers", req.url.toString())
        assertEquals("application/json", req.headers["Content-Type"])
        // The keys run alphabetically, with the shared fragments embedded verbatim. fieldName is
        // not in the create path, so it travels in the body.
        assertEquals(
            """{"cachingConfig":{"cachingKeys":["k1","k2"],"ttl":60},"code":"c","fieldName":"getPost","kind":"PIPELINE",""" +
                """"pipelineConfig":{"functions":["f1","f2"]},"runtime":$runtimeJson,"syncConfig":$syncJson}""",
            req.json(),
        )
    }

    @Test
    fun updateResolverSerdeSerializerWritesAnExplicitZeroAndMetrics() {
        // The serde serializer writes the explicit zero next to metricsConfig, while the three
        // labels go only to the path.
        val req = UpdateResolverOperationSerializer().serialize(ctx, updateResolverRequest { metricsConfig = ResolverLevelMetricsConfig.Enabled })
        assertEquals(HttpMethod.POST, req.method)
        assertEquals("/v1/apis/a1/types/Query/resolvers/getPost", req.url.toString())
        assertEquals("""{"maxBatchSize":0,"metricsConfig":"ENABLED"}""", req.json())
    }

    @Test
    fun updateResolverTransformSerializerWritesAnExplicitZero() = runBlocking {
        // The transform serializer runs inside runBlocking and must produce the same path and
        // Content-Type as the serde one.
        val req = TransformUpdateResolver().serialize(ctx, updateResolverRequest { cachingConfig = CachingConfig { ttl = 5 } })
        assertEquals(HttpMethod.POST, req.method)
        assertEquals("/v1/apis/a1/types/Query/resolvers/getPost", req.url.toString())
        assertEquals("application/json", req.headers["Content-Type"])
        assertEquals("""{"cachingConfig":{"ttl":5},"maxBatchSize":0}""", req.json())
    }

    @Test
    fun updateResolverReadsBackAResolverWithEveryConfig() {
        // The resolver carries every config, plus unknown keys at three depths ("x" in
        // pipelineConfig, "unknown" in the resolver, "extra" at the top) that must be skipped.
        val json = """{"resolver":{"typeName":"Query","fieldName":"getPost","dataSourceName":"ds","resolverArn":"arn:r",""" +
            """"kind":"PIPELINE","maxBatchSize":5,"metricsConfig":"DISABLED","pipelineConfig":{"functions":["f1"],"x":1},""" +
            """"syncConfig":$syncJson,"cachingConfig":{"ttl":30,"cachingKeys":["k"]},"runtime":$runtimeJson,"code":"c",""" +
            """"requestMappingTemplate":"req","responseMappingTemplate":"res","unknown":{"x":[1,{"y":2}]}},"extra":true}"""
        val r = UpdateResolverOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray()).resolver!!
        assertEquals(listOf("Query", "getPost", "ds", "arn:r", "c", "req", "res"),
            listOf(r.typeName, r.fieldName, r.dataSourceName, r.resolverArn, r.code, r.requestMappingTemplate, r.responseMappingTemplate))
        assertEquals(ResolverKind.Pipeline, r.kind)
        assertEquals(5, r.maxBatchSize)
        assertEquals(ResolverLevelMetricsConfig.Disabled, r.metricsConfig)
        assertEquals(listOf("f1"), r.pipelineConfig!!.functions)
        // The nested sync config equals the fixture model, so its enums and its nested Lambda
        // config are read correctly.
        assertEquals(sync, r.syncConfig)
        // ttl is a Long, hence 30L.
        assertEquals(30L, r.cachingConfig!!.ttl)
        assertEquals(listOf("k"), r.cachingConfig!!.cachingKeys)
        assertEquals(runtime, r.runtime)
    }

    @Test
    fun listResolversByFunctionFillsRequiredMembersAndKeepsUnknownEnums() {
        // The first resolver's caching config lacks ttl and its runtime lacks name: correctErrors fills them.
        val json = """{"resolvers":[{"fieldName":"a","cachingConfig":{"cachingKeys":["k",null]},"runtime":{"runtimeVersion":"1"}},""" +
            """{"fieldName":"b","kind":"SOMETHING_NEW","syncConfig":{"conflictHandler":"NEW_HANDLER"}}],"nextToken":"n"}"""
        val res = ListResolversByFunctionOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray())
        assertEquals("n", res.nextToken)
        val (a, b) = res.resolvers!!
        assertEquals("a", a.fieldName)
        // The missing required ttl was filled with 0L.
        assertEquals(0L, a.cachingConfig!!.ttl)
        // The null element in cachingKeys is dropped, leaving only "k".
        assertEquals(listOf("k"), a.cachingConfig!!.cachingKeys)
        assertEquals(RuntimeName.SdkUnknown("no value provided"), a.runtime!!.name)
        assertEquals("1", a.runtime!!.runtimeVersion)
        // kind was absent and is not required, so it stays null rather than being filled.
        assertNull(a.kind)
        // An unrecognized kind is kept as SdkUnknown holding the raw string.
        assertEquals(ResolverKind.SdkUnknown("SOMETHING_NEW"), b.kind)
        assertEquals(ConflictHandlerType.SdkUnknown("NEW_HANDLER"), b.syncConfig!!.conflictHandler)
        // Built by hand, a CachingConfig without ttl fails, unlike the deserialized one above that
        // correctErrors filled.
        assertFailsWith<IllegalArgumentException> { CachingConfig { cachingKeys = emptyList() } }
    }

    @Test
    fun deleteResolverSerializesPathAndReadsEmptyResponse() {
        val req = DeleteResolverOperationSerializer().serialize(ctx, DeleteResolverRequest { apiId = "a1"; typeName = "Query"; fieldName = "getPost" })
        assertEquals(HttpMethod.DELETE, req.method)
        assertEquals("/v1/apis/a1/types/Query/resolvers/getPost", req.url.toString())
        // The delete request's body is the Empty body type, not an encoded "{}".
        assertIs<HttpBody.Empty>(req.body)
        assertIs<DeleteResolverResponse>(DeleteResolverOperationDeserializer().deserialize(ctx, call("{}"), "{}".encodeToByteArray()))
    }

    @Test
    fun deleteFunctionSerializesPathAndReadsEmptyResponse() {
        // The space in functionId becomes %20 in the path segment.
        val req = DeleteFunctionOperationSerializer().serialize(ctx, DeleteFunctionRequest { apiId = "a1"; functionId = "f 1" })
        assertEquals(HttpMethod.DELETE, req.method)
        assertEquals("/v1/apis/a1/functions/f%201", req.url.toString())
        assertIs<DeleteFunctionResponse>(DeleteFunctionOperationDeserializer().deserialize(ctx, call("{}"), "{}".encodeToByteArray()))
    }

    /**
     * The function JSON carries an unknown key "other" among the known members.
     */
    private val functionsJson = """{"functions":[{"functionId":"f1","functionArn":"arn:f1","name":"n","description":"d",""" +
        """"dataSourceName":"ds","functionVersion":"2018-05-29","maxBatchSize":3,"code":"c","runtime":$runtimeJson,""" +
        """"syncConfig":$syncJson,"other":1}],"nextToken":"t"}"""
    /**
     * The model functionsJson should produce. List equality in the list tests compares it member
     * by member, including the nested runtime and sync configs.
     */
    private val function = FunctionConfiguration {
        functionId = "f1"; functionArn = "arn:f1"; name = "n"; description = "d"; dataSourceName = "ds"
        functionVersion = "2018-05-29"; maxBatchSize = 3; code = "c"; runtime = this@ResolversAndTypesTest.runtime; syncConfig = sync
    }

    @Test
    fun listFunctionsSerdeSerializesQueryAndReadsFunctions() {
        // nextToken is a query value, so the '/' in "t/1" is encoded as %2F.
        val req = ListFunctionsOperationSerializer().serialize(ctx, ListFunctionsRequest { apiId = "a1"; maxResults = 5; nextToken = "t/1" })
        assertEquals(HttpMethod.GET, req.method)
        assertEquals("/v1/apis/a1/functions?maxResults=5&nextToken=t%2F1", req.url.toString())
        val res = ListFunctionsOperationDeserializer().deserialize(ctx, call(functionsJson), functionsJson.encodeToByteArray())
        assertEquals(listOf(function), res.functions)
        assertEquals("t", res.nextToken)
    }

    @Test
    fun listFunctionsTransformReadsFunctionsAndHandsTheBodyToTheErrorPath() = runBlocking {
        // The transform deserializer reads the same functions from the call alone.
        val res = TransformListFunctions().deserialize(ctx, call(functionsJson))
        assertEquals(listOf(function), res.functions)
        // A 404 whose body has code NotFoundException becomes that exception. Both its message and
        // the metadata's error code come from the body.
        val ex = assertFailsWith<NotFoundException> {
            TransformListFunctions().deserialize(ctx, call("""{"code":"NotFoundException","message":"no api"}""", 404))
        }
        assertEquals("no api", ex.message)
        assertEquals("NotFoundException", ex.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    }

    private val typeJson = """{"type":{"name":"Post","description":"d","arn":"arn:t","definition":"type Post { id: ID }","format":"SDL","z":0},"y":1}"""

    /**
     * kotlin.test's assertNotNull lets the compiler treat t as non-null on the following lines.
     */
    private fun assertPostType(t: Type?) {
        assertNotNull(t)
        assertEquals(listOf("Post", "d", "arn:t", "type Post { id: ID }"), listOf(t.name, t.description, t.arn, t.definition))
        assertEquals(TypeDefinitionFormat.Sdl, t.format)
    }

    @Test
    fun createTypeReadsTheTypeAndMapsErrors() {
        assertPostType(CreateTypeOperationDeserializer().deserialize(ctx, call(typeJson), typeJson.encodeToByteArray()).type)
        val body = """{"code":"ConcurrentModificationException","message":"busy"}"""
        val ex = assertFailsWith<ConcurrentModificationException> {
            // A 409 whose body has code ConcurrentModificationException becomes that exception,
            // and the body's message lands in the metadata.
            CreateTypeOperationDeserializer().deserialize(ctx, call(body, 409), body.encodeToByteArray())
        }
        assertEquals("busy", ex.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorMessage])
    }

    @Test
    fun getTypeSerializesFormatAndReadsTheType() {
        // format is a query parameter written as the enum's wire value SDL.
        val req = GetTypeOperationSerializer().serialize(ctx, GetTypeRequest { apiId = "a1"; typeName = "Post"; format = TypeDefinitionFormat.Sdl })
        assertEquals(HttpMethod.GET, req.method)
        assertEquals("/v1/apis/a1/types/Post?format=SDL", req.url.toString())
        assertPostType(GetTypeOperationDeserializer().deserialize(ctx, call(typeJson), typeJson.encodeToByteArray()).type)
    }

    @Test
    fun listTypesSerializesQuery() {
        val req = ListTypesOperationSerializer().serialize(ctx, ListTypesRequest {
            apiId = "a1"; format = TypeDefinitionFormat.Json; maxResults = 10; nextToken = "n"
        })
        assertEquals(HttpMethod.GET, req.method)
        // The query parameters appear as format, maxResults, nextToken.
        assertEquals("/v1/apis/a1/types?format=JSON&maxResults=10&nextToken=n", req.url.toString())
    }

    @Test
    fun updateTypeTransformSerializesPathAndBody() = runBlocking {
        // typeName is a path label; definition and format go in the body.
        val req = TransformUpdateType().serialize(ctx, UpdateTypeRequest {
            apiId = "a1"; typeName = "Post"; definition = "type Post { id: ID }"; format = TypeDefinitionFormat.Sdl
        })
        assertEquals(HttpMethod.POST, req.method)
        assertEquals("/v1/apis/a1/types/Post", req.url.toString())
        assertEquals("application/json", req.headers["Content-Type"])
        assertEquals("""{"definition":"type Post { id: ID }","format":"SDL"}""", req.json())
    }

    @Test
    fun deleteTypeReadsEmptyResponseAndMapsErrorFromHeader() {
        assertIs<DeleteTypeResponse>(DeleteTypeOperationDeserializer().deserialize(ctx, call("{}"), "{}".encodeToByteArray()))
        // This body has no code, so the exception type comes from the X-Amzn-ErrorType header
        // while the message still comes from the body.
        val headers = Headers().apply { set("X-Amzn-ErrorType", "BadRequestException") }
        val body = """{"message":"bad"}"""
        val ex = assertFailsWith<BadRequestException> {
            DeleteTypeOperationDeserializer().deserialize(ctx, call(body, 400, headers), body.encodeToByteArray())
        }
        assertEquals("bad", ex.message)
    }

    @Test
    fun startSchemaCreationSendsTheDefinitionBase64AndReadsTheStatus() {
        // definition is a byte array, so the body carries it as Base64 text. The expected string
        // is built with java.util.Base64 from the same bytes.
        val schema = "type Query { a: String }".encodeToByteArray()
        val req = StartSchemaCreationOperationSerializer().serialize(ctx, StartSchemaCreationRequest { apiId = "a1"; definition = schema })
        assertEquals(HttpMethod.POST, req.method)
        assertEquals("/v1/apis/a1/schemacreation", req.url.toString())
        assertEquals("""{"definition":"${Base64.getEncoder().encodeToString(schema)}"}""", req.json())

        // Wraps a status string in a response with an unknown key "x" and returns the parsed
        // status.
        val status: (String) -> SchemaStatus? = { s ->
            val json = """{"status":"$s","x":[]}"""
            StartSchemaCreationOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray()).status
        }
        assertEquals(SchemaStatus.Processing, status("PROCESSING"))
        // PAUSED is not a known SchemaStatus, so it is kept as SdkUnknown with the raw string.
        assertEquals(SchemaStatus.SdkUnknown("PAUSED"), status("PAUSED"))
    }
}
