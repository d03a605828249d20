/*
 * Checks the data source and introspection operations end to end. Serializers must produce the
 * expected method, percent-encoded URL, JSON body and Content-Type. Deserializers must rebuild the
 * model from canned responses, skipping unknown keys and mapping unknown enum strings to
 * SdkUnknown. Shared JSON fixtures with matching model values let one string serve both as the
 * serializer's expected output and as the deserializer's input. Serde and transform variants are
 * exercised side by side, the transform ones inside runBlocking and without a separate payload
 * argument. The last two tests pin how correctErrors fills required members and how null members
 * are left out of bodies.
 */
package aws.sdk.kotlin.services.appsync

import aws.sdk.kotlin.services.appsync.model.*
import aws.sdk.kotlin.services.appsync.serde.CreateDataSourceOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.CreateDataSourceOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.DeleteDataSourceOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.GetDataSourceIntrospectionOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.GetDataSourceIntrospectionOperationSerializer
import aws.sdk.kotlin.services.appsync.serde.StartDataSourceIntrospectionOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.StartDataSourceIntrospectionOperationSerializer
import aws.sdk.kotlin.services.appsync.transform.UpdateDataSourceOperationDeserializer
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
import aws.sdk.kotlin.services.appsync.serde.DeleteDataSourceOperationDeserializer as SDeleteDeserializer
import aws.sdk.kotlin.services.appsync.serde.ListDataSourcesOperationDeserializer as SListDeserializer
import aws.sdk.kotlin.services.appsync.serde.ListDataSourcesOperationSerializer as SListSerializer
import aws.sdk.kotlin.services.appsync.serde.UpdateDataSourceOperationSerializer as SUpdateSerializer
import aws.sdk.kotlin.services.appsync.transform.DeleteDataSourceOperationDeserializer as TDeleteDeserializer
import aws.sdk.kotlin.services.appsync.transform.ListDataSourcesOperationDeserializer as TListDeserializer
import aws.sdk.kotlin.services.appsync.transform.ListDataSourcesOperationSerializer as TListSerializer
import aws.sdk.kotlin.services.appsync.transform.UpdateDataSourceOperationSerializer as TUpdateSerializer

class DataSourcesTest {
    private val ctx = ExecutionContext()

    /**
     * No headers are set, so the error cases here rely on the code in the JSON body.
     */
    private fun call(json: String, status: Int = 200) =
        HttpCall(HttpResponse(HttpStatusCode(status), Headers(), HttpBody.fromBytes(json.encodeToByteArray())))

    private fun assertRequest(req: HttpRequestBuilder, method: HttpMethod, url: String, json: String?) {
        assertEquals(method, req.method)
        assertEquals(url, req.url.toString())
        // Decodes the body straight from the builder; null means no body was set.
        assertEquals(json, req.body.bytes()?.decodeToString())
        assertEquals(if (json == null) null else "application/json", req.headers["Content-Type"])
    }

    /**
     * dynamoJson is both the expected serializer output inside createDataSource and parser input
     * inside dataSourceJson. Its key order, with tableName before awsRegion, is therefore the
     * order the serializer has to write.
     */
    private val dynamoJson = """{"tableName":"t","awsRegion":"us-east-1","useCallerCredentials":false,""" +
        """"deltaSyncConfig":{"baseTableTTL":60,"deltaSyncTableName":"d","deltaSyncTableTTL":30},"versioned":true}"""

    /**
     * "x":[1,{"y":2}] is an unknown array holding an object, so skipping has to consume nested
     * values too.
     */
    private val dataSourceJson = """{"dataSourceArn":"arn:ds","name":"ds1","description":"desc","type":"AMAZON_DYNAMODB",""" +
        """"serviceRoleArn":"arn:role","metricsConfig":"ENABLED","dynamodbConfig":$dynamoJson,"x":[1,{"y":2}]}"""

    /**
     * assertNotNull smart-casts ds, so the lines after it read members without safe calls.
     */
    private fun assertDataSource(ds: DataSource?) {
        assertNotNull(ds)
        assertEquals("arn:ds", ds.dataSourceArn)
        assertEquals("ds1", ds.name)
        assertEquals("desc", ds.description)
        assertEquals(DataSourceType.AmazonDynamodb, ds.type)
        assertEquals("arn:role", ds.serviceRoleArn)
        assertEquals(DataSourceLevelMetricsConfig.Enabled, ds.metricsConfig)
        // Compares the whole DynamodbDataSourceConfig by value, the nested DeltaSyncConfig
        // included.
        assertEquals(dynamo, ds.dynamodbConfig)
    }

    /**
     * Model counterpart of dynamoJson; baseTableTtl and deltaSyncTableTtl correspond to the JSON
     * keys "baseTableTTL" and "deltaSyncTableTTL".
     */
    private val dynamo = DynamodbDataSourceConfig {
        tableName = "t"; awsRegion = "us-east-1"; useCallerCredentials = false; versioned = true
        deltaSyncConfig = DeltaSyncConfig { baseTableTtl = 60; deltaSyncTableName = "d"; deltaSyncTableTtl = 30 }
    }

    @Test
    fun createDataSource() {
        val req = CreateDataSourceOperationSerializer().serialize(ctx, CreateDataSourceRequest {
            apiId = "a/1"; name = "ds1"; description = "desc"; type = DataSourceType.AmazonDynamodb
            serviceRoleArn = "arn:role"; metricsConfig = DataSourceLevelMetricsConfig.Enabled; dynamodbConfig = dynamo
        })
        // apiId "a/1" is encoded as a%2F1. The top-level keys come out alphabetically, while the
        // nested dynamodbConfig keeps dynamoJson's order.
        assertRequest(req, HttpMethod.POST, "/v1/apis/a%2F1/datasources",
            """{"description":"desc","dynamodbConfig":$dynamoJson,"metricsConfig":"ENABLED","name":"ds1",""" +
                """"serviceRoleArn":"arn:role","type":"AMAZON_DYNAMODB"}""")

        val json = """{"dataSource":$dataSourceJson}"""
        // The serde deserializer is given the same JSON both in the call and as the payload bytes.
        val res = CreateDataSourceOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray())
        assertDataSource(res.dataSource)
    }

    /**
     * One request is shared by the serde and transform serializers, so both have to produce
     * identical bodies.
     */
    private val updateRequest = UpdateDataSourceRequest {
        apiId = "a1"; name = "ds1"; type = DataSourceType.Http
        httpConfig = HttpDataSourceConfig {
            endpoint = "https://e"
            authorizationConfig = AuthorizationConfig {
                authorizationType = AuthorizationType.AwsIam
                awsIamConfig = AwsIamConfig { signingRegion = "us-east-1"; signingServiceName = "s" }
            }
        }
    }
    /**
     * apiId and name go into the path, leaving httpConfig and type as the only body keys.
     */
    private val updateJson = """{"httpConfig":{"endpoint":"https://e","authorizationConfig":{"authorizationType":"AWS_IAM",""" +
        """"awsIamConfig":{"signingRegion":"us-east-1","signingServiceName":"s"}}},"type":"HTTP"}"""

    @Test
    fun updateDataSourceSerde() {
        val req = SUpdateSerializer().serialize(ctx, updateRequest)
        assertRequest(req, HttpMethod.POST, "/v1/apis/a1/datasources/ds1", updateJson)
    }

    @Test
    fun updateDataSourceTransform() = runBlocking {
        val req = TUpdateSerializer().serialize(ctx, updateRequest)
        assertRequest(req, HttpMethod.POST, "/v1/apis/a1/datasources/ds1", updateJson)

        // The transform deserializer reads the same dataSourceJson from the call body alone.
        val res = UpdateDataSourceOperationDeserializer().deserialize(ctx, call("""{"dataSource":$dataSourceJson}"""))
        assertDataSource(res.dataSource)
    }

    @Test
    fun deleteDataSource() = runBlocking {
        // "ds 1" becomes ds%201 in its path segment.
        val req = DeleteDataSourceOperationSerializer().serialize(ctx, DeleteDataSourceRequest { apiId = "a1"; name = "ds 1" })
        assertRequest(req, HttpMethod.DELETE, "/v1/apis/a1/datasources/ds%201", null)

        // A bare "{}" parses to a non-null response on both variants.
        assertNotNull(SDeleteDeserializer().deserialize(ctx, call("{}"), "{}".encodeToByteArray()))
        assertNotNull(TDeleteDeserializer().deserialize(ctx, call("{}")))
        val e = assertFailsWith<NotFoundException> {
            TDeleteDeserializer().deserialize(ctx, call("""{"code":"NotFoundException","message":"gone"}""", 404))
        }
        // The body's "message" is exposed as the exception's message.
        assertEquals("gone", e.message)
    }

    /**
     * The second entry has only a name and an unrecognised type string.
     */
    private val listJson = """{"dataSources":[$dataSourceJson,{"name":"ds2","type":"NEW_KIND"}],"nextToken":"n2"}"""

    private fun assertList(res: ListDataSourcesResponse) {
        assertEquals("n2", res.nextToken)
        assertEquals(2, res.dataSources?.size)
        assertDataSource(res.dataSources?.get(0))
        // The unrecognised type is kept as SdkUnknown carrying the raw text.
        assertEquals(DataSourceType.SdkUnknown("NEW_KIND"), res.dataSources?.get(1)?.type)
    }

    @Test
    fun listDataSourcesSerde() {
        val req = SListSerializer().serialize(ctx, ListDataSourcesRequest { apiId = "a1"; maxResults = 5; nextToken = "t" })
        // The expected URL puts maxResults before nextToken.
        assertRequest(req, HttpMethod.GET, "/v1/apis/a1/datasources?maxResults=5&nextToken=t", null)
        assertList(SListDeserializer().deserialize(ctx, call(listJson), listJson.encodeToByteArray()))
    }

    @Test
    fun listDataSourcesTransform() = runBlocking {
        val req = TListSerializer().serialize(ctx, ListDataSourcesRequest { apiId = "a1"; maxResults = 5; nextToken = "t" })
        assertRequest(req, HttpMethod.GET, "/v1/apis/a1/datasources?maxResults=5&nextToken=t", null)
        // An unset maxResults is left off the query.
        val bare = TListSerializer().serialize(ctx, ListDataSourcesRequest { apiId = "a1" })
        // No "?" is added when no query parameter is set.
        assertEquals("/v1/apis/a1/datasources", bare.url.toString())
        assertList(TListDeserializer().deserialize(ctx, call(listJson)))
    }

    @Test
    fun startDataSourceIntrospection() {
        val req = StartDataSourceIntrospectionOperationSerializer().serialize(ctx, StartDataSourceIntrospectionRequest {
            // The URL has no label, so the whole request sits in the body under rdsDataApiConfig.
            rdsDataApiConfig = RdsDataApiConfig { resourceArn = "arn:r"; secretArn = "arn:s"; databaseName = "db" }
        })
        assertRequest(req, HttpMethod.POST, "/v1/datasources/introspections",
            """{"rdsDataApiConfig":{"resourceArn":"arn:r","secretArn":"arn:s","databaseName":"db"}}""")

        // "PROCESSING" maps to DataSourceIntrospectionStatus.Processing.
        val json = """{"introspectionId":"i1","introspectionStatus":"PROCESSING","introspectionStatusDetail":"busy"}"""
        val res = StartDataSourceIntrospectionOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray())
        assertEquals("i1", res.introspectionId)
        assertEquals(DataSourceIntrospectionStatus.Processing, res.introspectionStatus)
        assertEquals("busy", res.introspectionStatusDetail)
    }

    @Test
    fun getDataSourceIntrospection() {
        val req = GetDataSourceIntrospectionOperationSerializer().serialize(ctx, GetDataSourceIntrospectionRequest {
            introspectionId = "i1"; includeModelsSdl = true; maxResults = 10; nextToken = "t"
        })
        // includeModelsSdl appears in the query under the key "includeModelsSDL", with the boolean
        // written as "true".
        assertRequest(req, HttpMethod.GET, "/v1/datasources/introspections/i1?includeModelsSDL=true&maxResults=10&nextToken=t", null)

        // The nested "type" objects recurse, a NonNull wrapping a Scalar, and "x":1 inside the
        // model is an unknown key to skip.
        val json = """{"introspectionId":"i1","introspectionStatus":"SUCCESS","introspectionStatusDetail":"ok",""" +
            """"introspectionResult":{"nextToken":"n","models":[{"name":"Todo","sdl":"type Todo","x":1,""" +
            """"fields":[{"name":"id","length":36,"type":{"kind":"NonNull","type":{"kind":"Scalar","name":"ID"}}},""" +
            """{"name":"state","type":{"kind":"Enum","name":"State","values":["OPEN","DONE"]}}],""" +
            """"primaryKey":{"name":"pk","fields":["id"]},"indexes":[{"name":"byState","fields":["state","id"]}]}]}}"""
        val res = GetDataSourceIntrospectionOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray())
        assertEquals("i1", res.introspectionId)
        assertEquals(DataSourceIntrospectionStatus.Success, res.introspectionStatus)
        assertEquals("ok", res.introspectionStatusDetail)
        // assertNotNull returns the value it checked, so result can be used directly as non-null.
        val result = assertNotNull(res.introspectionResult)
        assertEquals("n", result.nextToken)
        val model = assertNotNull(result.models?.single())
        assertEquals("Todo", model.name)
        assertEquals("type Todo", model.sdl)
        // List destructuring takes the first two fields and would throw if fewer than two were
        // parsed.
        val (id, state) = assertNotNull(model.fields)
        assertEquals("id", id.name)
        // "length":36 comes back as a Long.
        assertEquals(36L, id.length)
        // id.type is the NonNull wrapper, and id.type.type is the inner Scalar named ID.
        assertEquals("NonNull", id.type?.kind)
        assertEquals("ID", id.type?.type?.name)
        assertEquals(listOf("OPEN", "DONE"), state.type?.values)
        assertEquals("pk", model.primaryKey?.name)
        assertEquals(listOf("id"), model.primaryKey?.fields)
        assertEquals(listOf("byState"), model.indexes?.map { it.name })
        assertEquals(listOf("state", "id"), model.indexes?.single()?.fields)
    }

    @Test
    fun dataSourceWithNestedConfigsReadsBack() {
        // Six nested config objects are read from one response, including the relational database
        // config with its RDS endpoint object.
        val json = """{"dataSource":{"name":"n","elasticsearchConfig":{"endpoint":"https://es","awsRegion":"r"},""" +
            """"openSearchServiceConfig":{"endpoint":"https://os","awsRegion":"r"},""" +
            """"lambdaConfig":{"lambdaFunctionArn":"arn:fn"},"eventBridgeConfig":{"eventBusArn":"arn:bus"},""" +
            """"relationalDatabaseConfig":{"relationalDatabaseSourceType":"RDS_HTTP_ENDPOINT","rdsHttpEndpointConfig":""" +
            """{"awsRegion":"r","dbClusterIdentifier":"arn:c","databaseName":"db","schema":"s","awsSecretStoreArn":"arn:s"}},""" +
            """"httpConfig":{"endpoint":"https://h","authorizationConfig":{"authorizationType":"AWS_IAM","awsIamConfig":{"signingRegion":"r"}}}}}"""
        val ds = CreateDataSourceOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray()).dataSource
        // DataSource is compared whole by value, so a member the parser set but the expected value
        // lacks would fail the check.
        assertEquals(DataSource {
            name = "n"
            elasticsearchConfig = ElasticsearchDataSourceConfig { endpoint = "https://es"; awsRegion = "r" }
            openSearchServiceConfig = OpenSearchServiceDataSourceConfig { endpoint = "https://os"; awsRegion = "r" }
            lambdaConfig = LambdaDataSourceConfig { lambdaFunctionArn = "arn:fn" }
            eventBridgeConfig = EventBridgeDataSourceConfig { eventBusArn = "arn:bus" }
            relationalDatabaseConfig = RelationalDatabaseDataSourceConfig {
                relationalDatabaseSourceType = RelationalDatabaseSourceType.RdsHttpEndpoint
                rdsHttpEndpointConfig = RdsHttpEndpointConfig {
                    awsRegion = "r"; dbClusterIdentifier = "arn:c"; databaseName = "db"; schema = "s"; awsSecretStoreArn = "arn:s"
                }
            }
            httpConfig = HttpDataSourceConfig {
                endpoint = "https://h"
                authorizationConfig = AuthorizationConfig {
                    authorizationType = AuthorizationType.AwsIam; awsIamConfig = AwsIamConfig { signingRegion = "r" }
                }
            }
        }, ds)

        // The same configs written by the serializer come out as the JSON they were read from.
        val req = SUpdateSerializer().serialize(ctx, UpdateDataSourceRequest {
            apiId = "a1"; name = "n"
            lambdaConfig = ds?.lambdaConfig; eventBridgeConfig = ds?.eventBridgeConfig
            elasticsearchConfig = ds?.elasticsearchConfig; openSearchServiceConfig = ds?.openSearchServiceConfig
            relationalDatabaseConfig = ds?.relationalDatabaseConfig
        })
        // The expected key order differs per nested type: elasticsearchConfig writes awsRegion
        // first, while openSearchServiceConfig writes endpoint first. relationalDatabaseConfig
        // writes rdsHttpEndpointConfig before relationalDatabaseSourceType, matching its
        // serializer's field calls. This pins each serializer's own order. httpConfig was not
        // copied into the request, so it is absent from the body.
        assertEquals(
            """{"elasticsearchConfig":{"awsRegion":"r","endpoint":"https://es"},"eventBridgeConfig":{"eventBusArn":"arn:bus"},""" +
                """"lambdaConfig":{"lambdaFunctionArn":"arn:fn"},"openSearchServiceConfig":{"endpoint":"https://os","awsRegion":"r"},""" +
                """"relationalDatabaseConfig":{"rdsHttpEndpointConfig":{"awsRegion":"r","awsSecretStoreArn":"arn:s",""" +
                """"databaseName":"db","dbClusterIdentifier":"arn:c","schema":"s"},"relationalDatabaseSourceType":"RDS_HTTP_ENDPOINT"}}""",
            req.body.bytes()?.decodeToString())
    }

    @Test
    fun requiredMembersAreFilledByCorrectErrors() {
        // Each nested object is empty, so the only values its members get are the ones
        // correctErrors supplies.
        val json = """{"dataSource":{"dynamodbConfig":{},"lambdaConfig":{},"eventBridgeConfig":{},""" +
            """"httpConfig":{"authorizationConfig":{}}}}"""
        val ds = assertNotNull(CreateDataSourceOperationDeserializer().deserialize(ctx, call(json), json.encodeToByteArray()).dataSource)
        // Absent strings come back as "" and absent booleans as false.
        assertEquals(DynamodbDataSourceConfig { tableName = ""; awsRegion = ""; useCallerCredentials = false; versioned = false }, ds.dynamodbConfig)
        assertEquals("", ds.lambdaConfig?.lambdaFunctionArn)
        assertEquals("", ds.eventBridgeConfig?.eventBusArn)
        // An absent authorizationType becomes SdkUnknown("no value provided").
        assertEquals(AuthorizationType.SdkUnknown("no value provided"), ds.httpConfig?.authorizationConfig?.authorizationType)
        // endpoint is not filled in, so it stays null.
        assertNull(ds.httpConfig?.endpoint)
        // Built by a caller, a required member left unset fails.
        assertFailsWith<IllegalArgumentException> { LambdaDataSourceConfig { } }
    }

    @Test
    fun nullMembersAreLeftOutOfTheBody() {
        val req = SUpdateSerializer().serialize(ctx, UpdateDataSourceRequest {
            // An HttpDataSourceConfig with nothing set is written as "{}", not dropped.
            apiId = "a1"; name = "n"; httpConfig = HttpDataSourceConfig { }
            // Both booleans are written, false as well as true, because only null members are left
            // out.
            dynamodbConfig = DynamodbDataSourceConfig { tableName = "t"; awsRegion = "r"; useCallerCredentials = true; versioned = false }
        })
        // Inside dynamodbConfig the keys follow that serializer's order, while the top-level keys
        // are alphabetical.
        assertEquals(
            """{"dynamodbConfig":{"tableName":"t","awsRegion":"r","useCallerCredentials":true,"versioned":false},"httpConfig":{}}""",
            req.body.bytes()?.decodeToString())
    }
}
