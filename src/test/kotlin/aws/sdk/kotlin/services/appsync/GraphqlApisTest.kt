/*
 * Checks the GraphQL API operations by calling their request serializers and response
 * deserializers directly, with one shared empty ExecutionContext and no network. Each write test
 * builds a request through the model DSL and serializes it. It then compares the HTTP method, the
 * path and query, the Content-Type and the exact JSON body string, so key order, nesting and
 * left-out null members are all fixed by the expected text. Each read test wraps a JSON string in
 * a fake HttpCall with call() and passes the same bytes again as the payload argument. Error cases
 * assert the modeled exception type and its message.
 */
package aws.sdk.kotlin.services.appsync

import aws.sdk.kotlin.services.appsync.model.*
import aws.sdk.kotlin.services.appsync.serde.CreateGraphqlApiOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.DeleteGraphqlApiOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.DeleteGraphqlApiOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.ListGraphqlApisOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.ListGraphqlApisOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.ListTagsForResourceOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.ListTagsForResourceOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.PutGraphqlApiEnvironmentVariablesOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.PutGraphqlApiEnvironmentVariablesOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.UpdateGraphqlApiOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.test.*

class GraphqlApisTest {
    // A single context serves every test; no test puts attributes into it, so the serializers and
    // deserializers see an empty context.
    private val ctx = ExecutionContext()

    // Builds a fake exchange whose response has the given status, empty headers and the JSON as
    // its body. Success cases rely on the 200 default, while error tests pass a non-2xx status
    // such as 404 to reach the deserializer's error path.
    private fun call(json: String, status: Int = 200) =
        HttpCall(HttpResponse(HttpStatusCode(status), Headers(), HttpBody.fromBytes(json.encodeToByteArray())))

    // Reads the serialized body back as text for exact comparison. The !! turns a missing body
    // into a NullPointerException, so use it only where a body is expected; bodiless requests are
    // checked with assertNull(req.body.bytes()) instead.
    private fun HttpRequestBuilder.json(): String = body.bytes()!!.decodeToString()

    @Test
    fun createGraphqlApiWritesEveryKindOfMember() {
        // The request sets one member of each shape kind: strings, enums, an Int of 0, a Boolean
        // of false, a string map, a list of structures and structures nested two deep. The
        // expected body therefore shows how each kind is written.
        val req = CreateGraphqlApiOperationSerializer().serialize(ctx, CreateGraphqlApiRequest {
            name = "api"
            apiType = GraphQlApiType.Merged
            authenticationType = AuthenticationType.AmazonCognitoUserPools
            additionalAuthenticationProviders = listOf(
                AdditionalAuthenticationProvider {
                    authenticationType = AuthenticationType.AwsLambda
                    lambdaAuthorizerConfig = LambdaAuthorizerConfig { authorizerUri = "arn:fn"; authorizerResultTtlInSeconds = 0 }
                },
                AdditionalAuthenticationProvider {
                    authenticationType = AuthenticationType.OpenidConnect
                    openIdConnectConfig = OpenIdConnectConfig { issuer = "https://i"; iatTtl = 5 }
                    // This provider sets both an OIDC config and a Cognito user pool config. The
                    // expected body contains both, so the serializer writes every member that is
                    // set, whatever authenticationType says.
                    userPoolConfig = CognitoUserPoolConfig { userPoolId = "p"; awsRegion = "r" }
                },
            )
            enhancedMetricsConfig = EnhancedMetricsConfig {
                dataSourceLevelMetricsBehavior = DataSourceLevelMetricsBehavior.PerDataSourceMetrics
                operationLevelMetricsConfig = OperationLevelMetricsConfig.Enabled
                resolverLevelMetricsBehavior = ResolverLevelMetricsBehavior.FullRequestResolverMetrics
            }
            logConfig = LogConfig { fieldLogLevel = FieldLogLevel.Error; cloudWatchLogsRoleArn = "arn:role"; excludeVerboseContent = false }
            queryDepthLimit = 0
            tags = mapOf("k" to "v")
            // The top-level userPoolConfig is UserPoolConfig, which has defaultAction. It is a
            // different shape from the provider's CognitoUserPoolConfig, yet both appear under the
            // key "userPoolConfig" at different depths.
            userPoolConfig = UserPoolConfig { userPoolId = "p"; awsRegion = "r"; defaultAction = DefaultAction.Allow }
            visibility = GraphQlApiVisibility.Private
            xrayEnabled = false
        })
        assertEquals(HttpMethod.POST, req.method)
        // Create has no path label, so the URL is the fixed collection path with no query string.
        assertEquals("/v1/apis", req.url.toString())
        assertEquals("application/json", req.headers["Content-Type"])
        // Zero and false are written; null members (e.g. the TTLs left unset) are left out.
        assertEquals(
            """{"additionalAuthenticationProviders":[""" +
                """{"authenticationType":"AWS_LAMBDA","lambdaAuthorizerConfig":{"authorizerResultTtlInSeconds":0,"authorizerUri":"arn:fn"}},""" +
                """{"authenticationType":"OPENID_CONNECT","openIDConnectConfig":{"iatTTL":5,"issuer":"https://i"},""" +
                """"userPoolConfig":{"userPoolId":"p","awsRegion":"r"}}],""" +
                """"apiType":"MERGED","authenticationType":"AMAZON_COGNITO_USER_POOLS",""" +
                """"enhancedMetricsConfig":{"dataSourceLevelMetricsBehavior":"PER_DATA_SOURCE_METRICS",""" +
                """"operationLevelMetricsConfig":"ENABLED","resolverLevelMetricsBehavior":"FULL_REQUEST_RESOLVER_METRICS"},""" +
                """"logConfig":{"fieldLogLevel":"ERROR","cloudWatchLogsRoleArn":"arn:role","excludeVerboseContent":false},""" +
                """"name":"api","queryDepthLimit":0,"tags":{"k":"v"},""" +
                """"userPoolConfig":{"userPoolId":"p","awsRegion":"r","defaultAction":"ALLOW"},""" +
                """"visibility":"PRIVATE","xrayEnabled":false}""",
            req.json(),
        )
    }

    @Test
    fun updateGraphqlApiPutsApiIdInPathAndLeavesNullsOut() {
        val req = UpdateGraphqlApiOperationSerializer().serialize(ctx, UpdateGraphqlApiRequest {
            // apiId is a path label. The '/' in "a/b" is percent-encoded to %2F, so the value
            // stays one path segment, and apiId does not appear in the body.
            apiId = "a/b"
            name = "n2"
            openIdConnectConfig = OpenIdConnectConfig { issuer = "i"; authTtl = 7 }
            xrayEnabled = true
        })
        assertEquals(HttpMethod.POST, req.method)
        assertEquals("/v1/apis/a%2Fb", req.url.toString())
        // Only the members that were set are written; the nested OIDC config carries just authTTL
        // and issuer.
        assertEquals("""{"name":"n2","openIDConnectConfig":{"authTTL":7,"issuer":"i"},"xrayEnabled":true}""", req.json())
        // A request with no apiId makes serialize throw IllegalArgumentException.
        assertFailsWith<IllegalArgumentException> { UpdateGraphqlApiOperationSerializer().serialize(ctx, UpdateGraphqlApiRequest { }) }
    }

    @Test
    fun deleteGraphqlApiRoundTrip() {
        val req = DeleteGraphqlApiOperationSerializer().serialize(ctx, DeleteGraphqlApiRequest { apiId = "abc" })
        assertEquals(HttpMethod.DELETE, req.method)
        assertEquals("/v1/apis/abc", req.url.toString())
        // Delete sends no body at all, so the bytes are null rather than an empty JSON object.
        assertNull(req.body.bytes())
        // The response has no members to check, so the test only requires that an empty object
        // deserializes without error.
        assertNotNull(DeleteGraphqlApiOperationDeserializer().deserialize(ctx, call("{}"), "{}".encodeToByteArray()))
    }

    @Test
    fun listGraphqlApisReadsApisWithNestedAuthConfigs() {
        val req = ListGraphqlApisOperationSerializer().serialize(ctx, ListGraphqlApisRequest {
            apiType = GraphQlApiType.Merged
            maxResults = 5
            nextToken = "t"
            owner = Ownership.CurrentAccount
        })
        assertEquals(HttpMethod.GET, req.method)
        // The query parameters come out as apiType, maxResults, nextToken, owner. Enums appear as
        // wire values (Merged becomes MERGED, CurrentAccount becomes CURRENT_ACCOUNT) and the Int
        // 5 appears as text.
        assertEquals("/v1/apis?apiType=MERGED&maxResults=5&nextToken=t&owner=CURRENT_ACCOUNT", req.url.toString())

        // The first summary fills every member and adds keys the model lacks: "x" inside a
        // provider, and "unknown" holding nested arrays and a null. The deserializer has to skip
        // these whole. The second summary has an unrecognized enum value and empty nested objects
        // that lack their required members.
        val json = """{"nextToken":"n","graphqlApis":[{"apiId":"a1","arn":"arn:a1","name":"api","apiType":"GRAPHQL",""" +
            """"authenticationType":"API_KEY","visibility":"GLOBAL","owner":"123","ownerContact":"me","xrayEnabled":true,""" +
            """"queryDepthLimit":3,"resolverCountLimit":4,"introspectionConfig":"DISABLED","wafWebAclArn":"arn:waf",""" +
            """"mergedApiExecutionRoleArn":"arn:r","uris":{"GRAPHQL":"https://g"},"dns":{"REALTIME":"rt"},"tags":{"k":"v"},""" +
            """"logConfig":{"fieldLogLevel":"ALL","cloudWatchLogsRoleArn":"arn:l","excludeVerboseContent":true},""" +
            """"userPoolConfig":{"userPoolId":"p","awsRegion":"r","defaultAction":"DENY","appIdClientRegex":"x.*"},""" +
            """"openIDConnectConfig":{"issuer":"https://i","clientId":"c","iatTTL":1,"authTTL":2},""" +
            """"lambdaAuthorizerConfig":{"authorizerUri":"arn:fn","authorizerResultTtlInSeconds":60,"identityValidationExpression":"^t"},""" +
            """"enhancedMetricsConfig":{"dataSourceLevelMetricsBehavior":"FULL_REQUEST_DATA_SOURCE_METRICS",""" +
            """"operationLevelMetricsConfig":"DISABLED","resolverLevelMetricsBehavior":"PER_RESOLVER_METRICS"},""" +
            """"additionalAuthenticationProviders":[""" +
            """{"authenticationType":"AMAZON_COGNITO_USER_POOLS","userPoolConfig":{"userPoolId":"p2","awsRegion":"r2","appIdClientRegex":"y"}},""" +
            """{"authenticationType":"AWS_IAM","x":1}],"unknown":{"a":[1,{"b":null}]}},""" +
            """{"apiId":"a2","authenticationType":"NEW_TYPE","logConfig":{},"lambdaAuthorizerConfig":{},"enhancedMetricsConfig":{}}]}"""
        val res = ListGraphqlApisOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray())
        assertEquals("n", res.nextToken)
        // Destructuring takes only the first two entries, so a longer list would still pass; the
        // !! fails the test if graphqlApis is null.
        val (a, b) = res.graphqlApis!!
        assertEquals(listOf("a1", "arn:a1", "api", "123", "me", "arn:waf", "arn:r"),
            listOf(a.apiId, a.arn, a.name, a.owner, a.ownerContact, a.wafWebAclArn, a.mergedApiExecutionRoleArn))
        assertEquals(GraphQlApiType.Graphql, a.apiType)
        assertEquals(AuthenticationType.ApiKey, a.authenticationType)
        assertEquals(GraphQlApiVisibility.Global, a.visibility)
        assertEquals(GraphQlApiIntrospectionConfig.Disabled, a.introspectionConfig)
        assertEquals(listOf<Any?>(true, 3, 4), listOf(a.xrayEnabled, a.queryDepthLimit, a.resolverCountLimit))
        assertEquals(mapOf("GRAPHQL" to "https://g"), a.uris)
        assertEquals(mapOf("REALTIME" to "rt"), a.dns)
        assertEquals(mapOf("k" to "v"), a.tags)
        with(a.logConfig!!) { assertEquals(listOf<Any>(FieldLogLevel.All, "arn:l", true), listOf(fieldLogLevel, cloudWatchLogsRoleArn, excludeVerboseContent)) }
        with(a.userPoolConfig!!) { assertEquals(listOf<Any?>("p", "r", DefaultAction.Deny, "x.*"), listOf(userPoolId, awsRegion, defaultAction, appIdClientRegex)) }
        // The OIDC TTLs are Longs, so the expected list uses 1L and 2L; a boxed Int 1 would not
        // equal a Long 1 in this list comparison.
        with(a.openIdConnectConfig!!) { assertEquals(listOf<Any?>("https://i", "c", 1L, 2L), listOf(issuer, clientId, iatTtl, authTtl)) }
        // authorizerResultTtlInSeconds is an Int, unlike the OIDC TTLs, so the plain literal 60
        // matches.
        with(a.lambdaAuthorizerConfig!!) { assertEquals(listOf<Any?>("arn:fn", 60, "^t"), listOf(authorizerUri, authorizerResultTtlInSeconds, identityValidationExpression)) }
        with(a.enhancedMetricsConfig!!) {
            assertEquals(DataSourceLevelMetricsBehavior.FullRequestDataSourceMetrics, dataSourceLevelMetricsBehavior)
            assertEquals(OperationLevelMetricsConfig.Disabled, operationLevelMetricsConfig)
            assertEquals(ResolverLevelMetricsBehavior.PerResolverMetrics, resolverLevelMetricsBehavior)
        }
        val (p1, p2) = a.additionalAuthenticationProviders!!
        assertEquals(AuthenticationType.AmazonCognitoUserPools, p1.authenticationType)
        with(p1.userPoolConfig!!) { assertEquals(listOf<Any?>("p2", "r2", "y"), listOf(userPoolId, awsRegion, appIdClientRegex)) }
        assertEquals(AuthenticationType.AwsIam, p2.authenticationType)
        // The AWS_IAM provider's unknown key "x" is skipped, and its absent userPoolConfig stays
        // null.
        assertNull(p2.userPoolConfig)

        // An unknown wire value falls back to SdkUnknown; missing required members are filled by correctErrors.
        assertEquals(AuthenticationType.SdkUnknown("NEW_TYPE"), b.authenticationType)
        // b's logConfig arrived as an empty object. The missing enum becomes SdkUnknown("no value
        // provided"), the missing string becomes "" and the missing Boolean becomes false.
        with(b.logConfig!!) { assertEquals(listOf<Any>(FieldLogLevel.SdkUnknown("no value provided"), "", false), listOf(fieldLogLevel, cloudWatchLogsRoleArn, excludeVerboseContent)) }
        assertEquals("", b.lambdaAuthorizerConfig!!.authorizerUri)
        assertEquals(OperationLevelMetricsConfig.SdkUnknown("no value provided"), b.enhancedMetricsConfig!!.operationLevelMetricsConfig)
        // b has no additionalAuthenticationProviders key at all, so the list is null, not empty.
        assertNull(b.additionalAuthenticationProviders)
    }

    @Test
    fun requiredMembersMustBeSetWhenBuiltByHand() {
        // Each builder below leaves out one required member (fieldLogLevel, issuer, awsRegion).
        // Built directly, with no correctErrors call, each throws on build.
        assertFailsWith<IllegalArgumentException> { LogConfig { cloudWatchLogsRoleArn = "arn"; excludeVerboseContent = true } }
        assertFailsWith<IllegalArgumentException> { OpenIdConnectConfig { clientId = "c" } }
        assertFailsWith<IllegalArgumentException> { CognitoUserPoolConfig { userPoolId = "p" } }
    }

    @Test
    fun putGraphqlApiEnvironmentVariablesWritesAndReadsTheMap() {
        val vars = mapOf("A" to "1", "B" to "x y")
        val req = PutGraphqlApiEnvironmentVariablesOperationSerializer().serialize(ctx, PutGraphqlApiEnvironmentVariablesRequest {
            apiId = "abc"
            environmentVariables = vars
        })
        assertEquals(HttpMethod.PUT, req.method)
        assertEquals("/v1/apis/abc/environmentVariables", req.url.toString())
        assertEquals("application/json", req.headers["Content-Type"])
        // The values are written as given, including the space in "x y". Keys appear in insertion
        // order, A then B.
        assertEquals("""{"environmentVariables":{"A":"1","B":"x y"}}""", req.json())

        // The trailing unknown "z":[] must be skipped without touching the map.
        val json = """{"environmentVariables":{"A":"1","B":"x y"},"z":[]}"""
        val res = PutGraphqlApiEnvironmentVariablesOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray())
        assertEquals(vars, res.environmentVariables)

        // The error helper takes the payload as read, so an error body reaches the typed exception.
        val err = """{"code":"NotFoundException","message":"gone"}"""
        // A 404 whose body has code NotFoundException becomes that typed exception, and its
        // message comes from the body's "message".
        val ex = assertFailsWith<NotFoundException> {
            PutGraphqlApiEnvironmentVariablesOperationDeserializer().deserialize(ctx, call(err, 404), err.encodeToByteArray())
        }
        assertEquals("gone", ex.message)
    }

    @Test
    fun listTagsForResourceRoundTrip() {
        val req = ListTagsForResourceOperationSerializer().serialize(ctx, ListTagsForResourceRequest {
            resourceArn = "arn:aws:appsync:us-east-1:1:apis/a1"
        })
        assertEquals(HttpMethod.GET, req.method)
        // resourceArn is a single path label, so every ':' becomes %3A and the '/' becomes %2F,
        // keeping the whole ARN as one segment.
        assertEquals("/v1/tags/arn%3Aaws%3Aappsync%3Aus-east-1%3A1%3Aapis%2Fa1", req.url.toString())
        // This GET carries no body.
        assertNull(req.body.bytes())

        val json = """{"tags":{"team":"a","env":"prod"}}"""
        val res = ListTagsForResourceOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray())
        // Map equality ignores order, so the check holds whatever order the deserializer keeps.
        assertEquals(mapOf("team" to "a", "env" to "prod"), res.tags)
    }
}
