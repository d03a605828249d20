/*
 * Round-trip tests for the AppSync Event API operations. Serializers are checked for HTTP method,
 * path and query, Content-Type and the exact JSON body text. Deserializers are checked member by
 * member against JSON responses. The shared fixtures apiJson and namespaceJson hold fully filled
 * objects with unknown keys at several levels. assertFullApi and assertFullNamespace check those
 * fixtures, so the create, get, update and list responses meet the same expectations. The last
 * tests cover typed errors, an error with only a header and a null payload, percent-encoding in
 * the path, and the defaults filled in when required members are missing.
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
import java.time.Instant
import kotlin.test.*

class EventApisTest {
    // Shared by every serializer and deserializer call below; the tests never read it.
    private val ctx = ExecutionContext()

    // A null json gives an empty response body, which the delete and header-only error tests rely
    // on.
    private fun call(json: String?, status: Int = 200, headers: Headers = Headers()) =
        HttpCall(HttpResponse(HttpStatusCode(status), headers, HttpBody.fromBytes((json ?: "").encodeToByteArray())))

    // Decodes the serialized request body; the !! fails the test if the serializer wrote no body
    // bytes.
    private fun HttpRequestBuilder.json(): String = body.bytes()!!.decodeToString()

    // An Api with every member, a full EventConfig and unknown keys at several levels.
    private val apiJson = """{"apiId":"a1","name":"events","ownerContact":"me","tags":{"k":"v"},""" +
        """"dns":{"HTTP":"h.example","REALTIME":"r.example"},"apiArn":"arn:a1","created":1700000000,""" +
        """"xrayEnabled":true,"wafWebAclArn":"arn:waf","extra":[1,{"x":2}],"eventConfig":{""" +
        """"authProviders":[{"authType":"AMAZON_COGNITO_USER_POOLS","cognitoConfig":{"userPoolId":"p1",""" +
        """"awsRegion":"us-east-1","appIdClientRegex":"c.*","y":0}},{"authType":"API_KEY"}],""" +
        """"connectionAuthModes":[{"authType":"API_KEY"}],"defaultPublishAuthModes":[{"authType":"AWS_IAM"}],""" +
        """"defaultSubscribeAuthModes":[{"authType":"NEW_MODE"}],""" +
        """"logConfig":{"logLevel":"ERROR","cloudWatchLogsRoleArn":"arn:role"}}}"""

    // Expects exactly the apiJson values. The unknown keys "extra" and "y" must be skipped without
    // affecting the members around them.
    private fun assertFullApi(api: Api?) {
        assertNotNull(api)
        assertEquals("a1", api.apiId)
        assertEquals("events", api.name)
        assertEquals("me", api.ownerContact)
        assertEquals(mapOf("k" to "v"), api.tags)
        assertEquals(mapOf("HTTP" to "h.example", "REALTIME" to "r.example"), api.dns)
        assertEquals("arn:a1", api.apiArn)
        // A bare number for created is read as epoch seconds: 1700000000 becomes
        // Instant.ofEpochSecond(1700000000).
        assertEquals(Instant.ofEpochSecond(1700000000), api.created)
        assertEquals(true, api.xrayEnabled)
        assertEquals("arn:waf", api.wafWebAclArn)
        val config = assertNotNull(api.eventConfig)
        // The second provider has only an authType, so its cognitoConfig must stay null, as the
        // equality on the next lines requires.
        assertEquals(2, config.authProviders.size)
        val cognito = config.authProviders[0]
        assertEquals(AuthenticationType.AmazonCognitoUserPools, cognito.authType)
        // The unknown "y":0 inside cognitoConfig must not stop the three known members being read.
        assertEquals(CognitoConfig { userPoolId = "p1"; awsRegion = "us-east-1"; appIdClientRegex = "c.*" }, cognito.cognitoConfig)
        assertEquals(AuthProvider { authType = AuthenticationType.ApiKey }, config.authProviders[1])
        assertEquals(listOf(AuthMode { authType = AuthenticationType.ApiKey }), config.connectionAuthModes)
        assertEquals(listOf(AuthMode { authType = AuthenticationType.AwsIam }), config.defaultPublishAuthModes)
        // An undocumented mode is kept as SdkUnknown.
        assertEquals(AuthenticationType.SdkUnknown("NEW_MODE"), config.defaultSubscribeAuthModes.single().authType)
        assertEquals(EventLogConfig { logLevel = EventLogLevel.Error; cloudWatchLogsRoleArn = "arn:role" }, config.logConfig)
    }

    @Test
    fun createApiReadsTheApiWithItsEventConfig() {
        // The unknown top-level "z":null after the api member must be skipped.
        val json = """{"api":$apiJson,"z":null}"""
        val response = CreateApiOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray())
        assertFullApi(response.api)
    }

    @Test
    fun createApiErrorsAreTyped() {
        // The code is in the body with a 400 status, and the operation must map it to its own
        // typed exception.
        val bad = """{"code":"ServiceQuotaExceededException","message":"too many"}"""
        val ex = assertFailsWith<ServiceQuotaExceededException> {
            CreateApiOperationDeserializer().deserialize(ctx, call(bad, 400), bad.encodeToByteArray())
        }
        assertEquals("too many", ex.message)
        assertEquals("ServiceQuotaExceededException", ex.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
        val other = """{"code":"Whatever","message":"m"}"""
        val plain = assertFailsWith<AppSyncException> {
            CreateApiOperationDeserializer().deserialize(ctx, call(other, 400), other.encodeToByteArray())
        }
        // An unmapped code gives the base class exactly, with the message still read from the
        // body.
        assertEquals(AppSyncException::class, plain::class)
        assertEquals("m", plain.message)
    }

    @Test
    fun getApi() {
        // apiId goes into the path, a GET has no body, and the next lines check both.
        val req = GetApiOperationSerializer().serialize(ctx, GetApiRequest { apiId = "a1" })
        assertEquals(HttpMethod.GET, req.method)
        assertEquals("/v2/apis/a1", req.url.toString())
        assertNull(req.body.bytes())
        val json = """{"api":{"apiId":"a1","name":"n"}}"""
        val api = GetApiOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray()).api!!
        assertEquals("n", api.name)
        // Members the body leaves out stay null, the event config among them.
        assertNull(api.eventConfig)
        assertNull(api.tags)
    }

    @Test
    fun updateApiWritesTheEventConfig() {
        // apiId is bound to the path, so it does not appear in the expected JSON body below.
        val req = UpdateApiOperationSerializer().serialize(ctx, UpdateApiRequest {
            apiId = "a1"
            name = "events"
            eventConfig = EventConfig {
                authProviders = listOf(AuthProvider {
                    authType = AuthenticationType.AmazonCognitoUserPools
                    cognitoConfig = CognitoConfig { userPoolId = "p1"; awsRegion = "eu-west-1" }
                })
                connectionAuthModes = listOf(AuthMode { authType = AuthenticationType.AmazonCognitoUserPools })
                // An empty list is still written, as [], unlike null members, which are left out.
                defaultPublishAuthModes = emptyList()
                defaultSubscribeAuthModes = listOf(AuthMode { authType = AuthenticationType.ApiKey })
                // The nested builder form here sets logConfig the same way as assigning an
                // EventLogConfig.
                logConfig { logLevel = EventLogLevel.All; cloudWatchLogsRoleArn = "arn:role" }
            }
        })
        assertEquals(HttpMethod.POST, req.method)
        assertEquals("/v2/apis/a1", req.url.toString())
        // The assertion compares exact text, so member order matters: eventConfig comes before
        // name, and providers, modes and logConfig keep the order shown.
        assertEquals("application/json", req.headers["Content-Type"])
        // ownerContact and appIdClientRegex are null, so they are left out.
        assertEquals(
            """{"eventConfig":{"authProviders":[{"authType":"AMAZON_COGNITO_USER_POOLS","cognitoConfig":""" +
                """{"userPoolId":"p1","awsRegion":"eu-west-1"}}],"connectionAuthModes":[{"authType":"AMAZON_COGNITO_USER_POOLS"}],""" +
                """"defaultPublishAuthModes":[],"defaultSubscribeAuthModes":[{"authType":"API_KEY"}],""" +
                """"logConfig":{"logLevel":"ALL","cloudWatchLogsRoleArn":"arn:role"}},"name":"events"}""",
            req.json(),
        )
        val json = """{"api":$apiJson}"""
        // The update response reuses apiJson, so it must decode the same as the create response.
        assertFullApi(UpdateApiOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray()).api)
    }

    @Test
    fun deleteApi() {
        // The slash in "a/1" is percent-encoded as %2F in the expected URL, so the id stays a
        // single path segment.
        val req = DeleteApiOperationSerializer().serialize(ctx, DeleteApiRequest { apiId = "a/1" })
        assertEquals(HttpMethod.DELETE, req.method)
        assertEquals("/v2/apis/a%2F1", req.url.toString())
        assertNull(req.body.bytes())
        // A null payload with an empty body still yields a non-null response object.
        assertNotNull(DeleteApiOperationDeserializer().deserialize(ctx, call(null), null))
    }

    @Test
    fun listApis() {
        // maxResults and nextToken become query parameters in the order shown in the expected URL.
        val req = ListApisOperationSerializer().serialize(ctx, ListApisRequest { maxResults = 5; nextToken = "t" })
        assertEquals(HttpMethod.GET, req.method)
        assertEquals("/v2/apis?maxResults=5&nextToken=t", req.url.toString())
        val json = """{"apis":[{"apiId":"a1"},{"apiId":"a2","xrayEnabled":false}],"nextToken":"n2"}"""
        val response = ListApisOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray())
        assertEquals(listOf("a1", "a2"), response.apis!!.map { it.apiId })
        // An explicit false is kept as false; it is not read as absent.
        assertEquals(false, response.apis!![1].xrayEnabled)
        assertEquals("n2", response.nextToken)
    }

    // A namespace with both handlers, one integrated with a Lambda data source.
    private val handlerConfigs = HandlerConfigs {
        onPublish = HandlerConfig {
            behavior = HandlerBehavior.Direct
            integration = Integration { dataSourceName = "ds"; lambdaConfig = LambdaConfig { invokeType = InvokeType.Event } }
        }
        onSubscribe = HandlerConfig { behavior = HandlerBehavior.Code }
    }

    // lastModified has a fraction, 1700000100.5, which must become 1700000100 seconds plus
    // 500_000_000 nanoseconds. The "q":1 key under onSubscribe is unknown and must be skipped.
    private val namespaceJson = """{"apiId":"a1","name":"chat","subscribeAuthModes":[{"authType":"API_KEY"}],""" +
        """"publishAuthModes":[{"authType":"AWS_IAM"},{"authType":"API_KEY"}],"codeHandlers":"export function x() {}",""" +
        """"tags":{"t":"1"},"channelNamespaceArn":"arn:ns","created":1700000000,"lastModified":1700000100.5,""" +
        """"handlerConfigs":{"onPublish":{"behavior":"DIRECT","integration":{"dataSourceName":"ds",""" +
        """"lambdaConfig":{"invokeType":"EVENT"}}},"onSubscribe":{"behavior":"CODE","q":1}}}"""

    private fun assertFullNamespace(ns: ChannelNamespace?) {
        assertNotNull(ns)
        assertEquals("a1", ns.apiId)
        assertEquals("chat", ns.name)
        assertEquals(listOf(AuthenticationType.ApiKey), ns.subscribeAuthModes!!.map { it.authType })
        assertEquals(listOf(AuthenticationType.AwsIam, AuthenticationType.ApiKey), ns.publishAuthModes!!.map { it.authType })
        assertEquals("export function x() {}", ns.codeHandlers)
        assertEquals(mapOf("t" to "1"), ns.tags)
        assertEquals("arn:ns", ns.channelNamespaceArn)
        assertEquals(Instant.ofEpochSecond(1700000000), ns.created)
        assertEquals(Instant.ofEpochSecond(1700000100, 500_000_000), ns.lastModified)
        // The !! chain fails the test if any level of the handler config is missing.
        val publish = ns.handlerConfigs!!.onPublish!!
        assertEquals(HandlerBehavior.Direct, publish.behavior)
        assertEquals("ds", publish.integration!!.dataSourceName)
        assertEquals(InvokeType.Event, publish.integration!!.lambdaConfig!!.invokeType)
        assertEquals(HandlerBehavior.Code, ns.handlerConfigs!!.onSubscribe!!.behavior)
        // onSubscribe had no integration in the JSON, so it must stay null.
        assertNull(ns.handlerConfigs!!.onSubscribe!!.integration)
    }

    @Test
    fun createChannelNamespaceWritesAndReadsHandlerConfigs() {
        val req = CreateChannelNamespaceOperationSerializer().serialize(ctx, CreateChannelNamespaceRequest {
            apiId = "a1"
            name = "chat"
            publishAuthModes = listOf(AuthMode { authType = AuthenticationType.AwsIam })
            tags = mapOf("t" to "1")
            // The qualified this is needed because inside the builder lambda a plain
            // handlerConfigs would refer to the builder's own property.
            handlerConfigs = this@EventApisTest.handlerConfigs
        })
        assertEquals(HttpMethod.POST, req.method)
        assertEquals("/v2/apis/a1/channelNamespaces", req.url.toString())
        assertEquals("application/json", req.headers["Content-Type"])
        // codeHandlers and subscribeAuthModes are null and left out.
        assertEquals(
            """{"handlerConfigs":{"onPublish":{"behavior":"DIRECT","integration":{"dataSourceName":"ds",""" +
                """"lambdaConfig":{"invokeType":"EVENT"}}},"onSubscribe":{"behavior":"CODE"}},"name":"chat",""" +
                """"publishAuthModes":[{"authType":"AWS_IAM"}],"tags":{"t":"1"}}""",
            req.json(),
        )
        val json = """{"channelNamespace":$namespaceJson}"""
        assertFullNamespace(CreateChannelNamespaceOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray()).channelNamespace)
    }

    @Test
    fun createChannelNamespaceErrorWithoutBody() {
        // The code comes from the header alone; the payload is null.
        val headers = Headers().apply { set("X-Amzn-ErrorType", "ConflictException") }
        val ex = assertFailsWith<ConflictException> {
            // Status 409 with no body and a null payload; the ConflictException type can come only
            // from the header.
            CreateChannelNamespaceOperationDeserializer().deserialize(ctx, call(null, 409, headers), null)
        }
        assertEquals("ConflictException", ex.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    }

    @Test
    fun getChannelNamespace() {
        val req = GetChannelNamespaceOperationSerializer().serialize(ctx, GetChannelNamespaceRequest { apiId = "a1"; name = "chat" })
        assertEquals(HttpMethod.GET, req.method)
        assertEquals("/v2/apis/a1/channelNamespaces/chat", req.url.toString())
        val json = """{"channelNamespace":$namespaceJson}"""
        assertFullNamespace(GetChannelNamespaceOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray()).channelNamespace)
    }

    @Test
    fun deleteChannelNamespace() {
        val req = DeleteChannelNamespaceOperationSerializer().serialize(ctx, DeleteChannelNamespaceRequest { apiId = "a1"; name = "chat" })
        assertEquals(HttpMethod.DELETE, req.method)
        assertEquals("/v2/apis/a1/channelNamespaces/chat", req.url.toString())
        // A "{}" body gives a non-null response, and the next check shows a NotFoundException body
        // on 404 is still mapped.
        assertNotNull(DeleteChannelNamespaceOperationDeserializer().deserialize(ctx, call("{}"), "{}".encodeToByteArray()))
        val nf = """{"code":"NotFoundException","message":"gone"}"""
        val ex = assertFailsWith<NotFoundException> {
            DeleteChannelNamespaceOperationDeserializer().deserialize(ctx, call(nf, 404), nf.encodeToByteArray())
        }
        assertEquals("gone", ex.message)
    }

    @Test
    fun listChannelNamespaces() {
        val req = ListChannelNamespacesOperationSerializer().serialize(ctx, ListChannelNamespacesRequest { apiId = "a1"; maxResults = 2 })
        assertEquals(HttpMethod.GET, req.method)
        // apiId goes into the path and only maxResults is in the query; the unset nextToken is not
        // written.
        assertEquals("/v2/apis/a1/channelNamespaces?maxResults=2", req.url.toString())
        // The second namespace has only a name, so a partly filled list element must still decode
        // next to the full one.
        val json = """{"channelNamespaces":[$namespaceJson,{"name":"other"}],"nextToken":"n"}"""
        val response = ListChannelNamespacesOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray())
        assertFullNamespace(response.channelNamespaces!![0])
        assertEquals("other", response.channelNamespaces!![1].name)
        assertEquals("n", response.nextToken)
    }

    @Test
    fun requiredMembersMissingFromTheBodyAreFilled() {
        // Empty objects at each level: the required members get correctErrors' defaults.
        val json = """{"api":{"eventConfig":{"authProviders":[{"cognitoConfig":{}}],"logConfig":{}}}}"""
        val config = GetApiOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray()).api!!.eventConfig!!
        val provider = config.authProviders.single()
        assertEquals(AuthenticationType.SdkUnknown("no value provided"), provider.authType)
        assertEquals(CognitoConfig { userPoolId = ""; awsRegion = "" }, provider.cognitoConfig)
        assertEquals(emptyList<AuthMode>(), config.connectionAuthModes)
        assertEquals(EventLogLevel.SdkUnknown("no value provided"), config.logConfig!!.logLevel)
        assertEquals("", config.logConfig!!.cloudWatchLogsRoleArn)

        // The unknown behavior "LATER" is kept as SdkUnknown("LATER"). lambdaConfig is an empty
        // object, so invokeType stays null instead of getting a default.
        val ns = """{"channelNamespace":{"handlerConfigs":{"onPublish":{"behavior":"LATER","integration":{"lambdaConfig":{}}}}}}"""
        val publish = GetChannelNamespaceOperationDeserializer().deserialize(ctx, call(ns), ns.encodeToByteArray())
            .channelNamespace!!.handlerConfigs!!.onPublish!!
        assertEquals(HandlerBehavior.SdkUnknown("LATER"), publish.behavior)
        assertEquals("", publish.integration!!.dataSourceName)
        assertNull(publish.integration!!.lambdaConfig!!.invokeType)
        // The builder itself rejects a HandlerConfig with no behavior. The default above comes
        // only from deserialization, not from building the object by hand.
        assertFailsWith<IllegalArgumentException> { HandlerConfig { } }
    }
}
