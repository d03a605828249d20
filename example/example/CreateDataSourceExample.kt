/*
 * Walks one CreateDataSource call through the operation's serializer and deserializer without
 * sending anything over the network. A request is built with the DSL and turned into an HTTP
 * request, whose method, URL and body are printed. Two hand-made HTTP responses are then fed to
 * the deserializer: a 200 carrying a JSON data source and a 404 carrying an error body. The same
 * ExecutionContext is passed to all three calls.
 */
package example

import aws.sdk.kotlin.services.appsync.model.AppSyncException
import aws.sdk.kotlin.services.appsync.model.CreateDataSourceRequest
import aws.sdk.kotlin.services.appsync.model.DataSourceType
import aws.sdk.kotlin.services.appsync.serde.CreateDataSourceOperationDeserializer
import aws.sdk.kotlin.services.appsync.serde.CreateDataSourceOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Builds a CreateDataSource request, serializes it, and reads back a success and an error response. */
fun main() {
    val context = ExecutionContext()
    val request = CreateDataSourceRequest {
        apiId = "abc123"
        name = "orders"
        type = DataSourceType.AmazonDynamodb
        serviceRoleArn = "arn:aws:iam::123456789012:role/orders"
        dynamodbConfig {
            tableName = "Orders"
            awsRegion = "us-east-1"
            useCallerCredentials = false
            versioned = false
        }
    }
    val http = CreateDataSourceOperationSerializer().serialize(context, request)
    println("${http.method} ${http.url}")
    // The !! throws NullPointerException if bytes() returns null for the serialized body.
    println(http.body.bytes()!!.decodeToString())

    // The raw string spans two lines, but the break falls between JSON members, so a JSON parser
    // reads it as plain whitespace.
    val body = """{"dataSource":{"name":"orders","type":"AMAZON_DYNAMODB",
        "dataSourceArn":"arn:aws:appsync:us-east-1:123456789012:apis/abc123/datasources/orders"}}""".encodeToByteArray()
    val ok = HttpCall(HttpResponse(HttpStatusCode(200), Headers(), HttpBody.fromBytes(body)))
    println(CreateDataSourceOperationDeserializer().deserialize(context, ok, body).dataSource)

    val error = """{"code":"NotFoundException","message":"API abc123 not found"}""".encodeToByteArray()
    val notFound = HttpCall(HttpResponse(HttpStatusCode(404), Headers(), HttpBody.fromBytes(error)))
    try {
        CreateDataSourceOperationDeserializer().deserialize(context, notFound, error)
    } catch (e: AppSyncException) {
        println("${e::class.simpleName}: ${e.message}")
    }
}
