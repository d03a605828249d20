/*
 * Checks the generated model classes as a caller uses them, with no serialization involved. It
 * covers building through the DSL and nested builder blocks, copy with and without changes, and
 * equals, hashCode and toString. It also checks how required members behave on build compared with
 * after correctErrors.
 */
package aws.sdk.kotlin.services.appsync.model

import kotlin.test.*

/** A caller builds model objects with their DSL, nested builders and copy, and reads them back. */
class ModelDslTest {
    @Test
    fun dslNestedBuildersCopyAndRequiredMembers() {
        val ds = DataSource {
            name = "orders"
            type = DataSourceType.AmazonDynamodb
            // A nested block such as dynamodbConfig { } builds the nested structure and assigns it
            // to the member in one step.
            dynamodbConfig {
                tableName = "Orders"
                awsRegion = "eu-west-1"
                useCallerCredentials = false
                versioned = true
            }
        }
        assertEquals("Orders", ds.dynamodbConfig?.tableName)
        val renamed = ds.copy { name = "orders2" }
        assertEquals("orders2", renamed.name)
        // copy changes only the named member and keeps the same nested object reference, as
        // assertSame shows, so the original and the copy share nested objects.
        assertSame(ds.dynamodbConfig, renamed.dynamodbConfig)
        assertEquals(ds, ds.copy())
        assertEquals(ds.hashCode(), ds.copy().hashCode())
        assertNotEquals(ds, renamed)
        // The original keeps its name after copy; the change exists only in the copy.
        assertEquals("orders", ds.name)

        val events = EventConfig {
            // EventConfig's four list members are set to empty lists here.
            authProviders = emptyList()
            connectionAuthModes = emptyList()
            defaultPublishAuthModes = emptyList()
            defaultSubscribeAuthModes = emptyList()
            logConfig { logLevel = EventLogLevel.Error; cloudWatchLogsRoleArn = "arn:role" }
        }
        assertEquals(EventLogLevel.Error, events.logConfig?.logLevel)
        assertEquals(events, events.copy())

        val fn = CreateFunctionRequest {
            apiId = "api1"
            name = "fn"
            syncConfig { conflictHandler = ConflictHandlerType.Lambda }
            runtime { name = RuntimeName.AppsyncJs; runtimeVersion = "1.0.0" }
        }
        assertEquals(ConflictHandlerType.Lambda, fn.syncConfig?.conflictHandler)
        // copy with a block sets maxBatchSize on the copy only and leaves the other members as
        // they were.
        assertEquals(5, fn.copy { maxBatchSize = 5 }.maxBatchSize)
        assertEquals("fn", CreateFunctionResponse { functionConfiguration { name = "fn" } }.functionConfiguration?.name)

        val tmpl = EvaluateMappingTemplateResponse {
            error { message = "boom" }
            logs = listOf("l1")
        }
        assertEquals("boom", tmpl.error?.message)
        assertEquals(tmpl, tmpl.copy())
        assertEquals(tmpl.hashCode(), tmpl.copy().hashCode())
        // error { } inside copy builds a new nested error, so the copy differs from the original
        // by that message alone.
        assertNotEquals(tmpl, tmpl.copy { error { message = "other" } })
        // toString renders members as name=value, including members inside nested structures.
        assertTrue("message=boom" in tmpl.toString())

        val code = EvaluateCodeResponse {
            error {
                message = "lint"
                codeErrors = listOf(CodeError { errorType = "LINT_ERROR"; location = CodeErrorLocation { line = 3; column = 7 } })
            }
        }
        assertEquals(3, code.error?.codeErrors?.single()?.location?.line)
        assertEquals(code, code.copy())

        // A required member left unset fails build with the class's message; correctErrors fills it.
        val missing = assertFailsWith<IllegalArgumentException> { AppSyncRuntime { runtimeVersion = "1.0.0" } }
        // The message names the missing member.
        assertEquals("A non-null value must be provided for name", missing.message)
        assertFailsWith<IllegalArgumentException> { EventBridgeDataSourceConfig { } }
        // correctErrors fills each missing required member with a placeholder for its type, after
        // which build succeeds. An enum gets SdkUnknown("no value provided"), a string gets "" and
        // a list gets an empty list.
        assertEquals(RuntimeName.SdkUnknown("no value provided"), AppSyncRuntime.Builder().correctErrors().build().name)
        assertEquals("", EventBridgeDataSourceConfig.Builder().correctErrors().build().eventBusArn)
        assertEquals(emptyList(), EventConfig.Builder().correctErrors().build().authProviders)
    }

    @Test
    fun lambdaAndOidcProvidersCompareApiTakesEventConfigAndEnumsPrintTheirValue() {
        // A local function, so each call builds a new EventConfig. Comparing two calls tests value
        // equality rather than identity.
        fun config() = EventConfig {
            authProviders = listOf(
                AuthProvider { authType = AuthenticationType.AwsLambda; lambdaAuthorizerConfig = LambdaAuthorizerConfig { authorizerUri = "arn:fn" } },
                AuthProvider { authType = AuthenticationType.OpenidConnect; openIdConnectConfig = OpenIdConnectConfig { issuer = "https://idp"; authTtl = 60L } },
            )
            connectionAuthModes = listOf(AuthMode { authType = AuthenticationType.AwsLambda })
            defaultPublishAuthModes = emptyList()
            defaultSubscribeAuthModes = emptyList()
        }
        assertEquals(config(), config())
        assertEquals(config().hashCode(), config().hashCode())
        // toString reaches into nested providers and prints enums by their wire value, here
        // AWS_LAMBDA.
        assertTrue("authorizerUri=arn:fn" in config().toString())
        assertTrue("authType=AWS_LAMBDA" in config().toString())
        val api = Api {
            eventConfig {
                authProviders = config().authProviders
                connectionAuthModes = config().connectionAuthModes
                defaultPublishAuthModes = emptyList()
                defaultSubscribeAuthModes = emptyList()
            }
        }
        // Api's eventConfig block, built from the same lists, equals an EventConfig built
        // directly.
        assertEquals(config(), api.eventConfig)
        // The exact toString format is the class name, then name=value pairs separated by commas
        // with no spaces, with the enum shown as its wire value.
        assertEquals("AppSyncRuntime(name=APPSYNC_JS,runtimeVersion=1.0.0)", AppSyncRuntime { name = RuntimeName.AppsyncJs; runtimeVersion = "1.0.0" }.toString())
    }
}
