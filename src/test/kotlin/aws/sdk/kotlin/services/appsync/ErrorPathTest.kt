/*
 * Checks that AppSync error responses become typed exceptions. Each test wraps a status, headers
 * and a JSON body in an HttpCall and hands it, with the same bytes as payload, to an operation
 * deserializer or a throw helper. The shared assertMapped check runs one operation on a 400
 * response and expects an AppSyncException of exactly the given class. It then compares that
 * exception's message and error metadata with the code that was sent. The cases cover codes read
 * from the body, the X-Amzn-ErrorType header, codes no operation maps, a body that is not JSON,
 * the transform-package deserializer and the GraphQL schema exception's own deserializer.
 */
package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.*
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.runBlocking
import kotlin.reflect.KClass
import kotlin.test.*
import aws.sdk.kotlin.services.appsync.transform.ListDataSourcesOperationDeserializer as TransformListDataSources

/** Error paths: each operation's throwXError maps the error code to its typed exception. */
class ErrorPathTest {
    /**
     * One context serves every call in the class; no test reads anything from it.
     */
    private val ctx = ExecutionContext()

    /**
     * The body given here becomes the response's HttpBody; tests pass the same text again as the
     * payload, so the two always match.
     */
    private fun call(status: Int, body: String, headers: Headers = Headers()) =
        HttpCall(HttpResponse(HttpStatusCode(status), headers, HttpBody.fromBytes(body.encodeToByteArray())))

    /** Runs [op] on a 400 response whose body carries [code]; returns what it throws after the common checks. */
    private fun assertMapped(code: String, type: KClass<out AppSyncException>, op: (HttpCall, ByteArray) -> Any?): AppSyncException {
        // The "other" member nests an array and an object, so the parser must skip unknown values
        // of any shape. The message is "m-" plus the code, e.g. "m-NotFoundException".
        val body = """{"code":"$code","message":"m-$code","other":[1,{"a":2}]}"""
        // assertFailsWith also accepts subclasses, so the next line compares classes exactly; the
        // code is the failure message, which names the case that broke.
        val ex = assertFailsWith<AppSyncException> { op(call(400, body), body.encodeToByteArray()) }
        assertEquals(type, ex::class, code)
        assertEquals("m-$code", ex.message)
        val attrs = ex.sdkErrorMetadata.attributes
        assertEquals(code, attrs[ServiceErrorMetadata.ErrorCode])
        assertEquals("m-$code", attrs[ServiceErrorMetadata.ErrorMessage])
        // The error type is checked only for mapped codes. InternalFailureException must be Server
        // and every other mapped type Client; the plain AppSyncException fallback is not checked.
        if (type != AppSyncException::class) {
            val kind = if (type == InternalFailureException::class) ServiceException.ErrorType.Server else ServiceException.ErrorType.Client
            assertEquals(kind, attrs[ServiceErrorMetadata.ErrorType], code)
        }
        return ex
    }

    @Test
    fun serdeOperationsThrowTheMappedException() {
        // The same GetApi lambda is reused for each code in the list below.
        val getApi: (HttpCall, ByteArray) -> Any? = { c, p -> GetApiOperationDeserializer().deserialize(ctx, c, p) }
        listOf(
            "AccessDeniedException" to AccessDeniedException::class,
            "BadRequestException" to BadRequestException::class,
            "InternalFailureException" to InternalFailureException::class,
            "NotFoundException" to NotFoundException::class,
            "UnauthorizedException" to UnauthorizedException::class,
        ).forEach { (code, type) -> assertMapped(code, type, getApi) }

        val createApiKey: (HttpCall, ByteArray) -> Any? = { c, p -> CreateApiKeyOperationDeserializer().deserialize(ctx, c, p) }
        listOf(
            "LimitExceededException" to LimitExceededException::class,
            "ApiKeyLimitExceededException" to ApiKeyLimitExceededException::class,
            "ApiKeyValidityOutOfBoundsException" to ApiKeyValidityOutOfBoundsException::class,
        ).forEach { (code, type) -> assertMapped(code, type, createApiKey) }

        // This case calls the throw helper directly instead of going through a deserializer.
        val createNamespace: (HttpCall, ByteArray) -> Any? = { c, p -> throwCreateChannelNamespaceError(ctx, c, p) }
        listOf(
            "ConflictException" to ConflictException::class,
            "ServiceQuotaExceededException" to ServiceQuotaExceededException::class,
            "ConcurrentModificationException" to ConcurrentModificationException::class,
        ).forEach { (code, type) -> assertMapped(code, type, createNamespace) }
    }

    @Test
    fun codeFromHeaderUnknownCodeAndUnparseableBody() {
        // The code may come from the X-Amzn-ErrorType header instead of the body.
        val headers = Headers().apply { set("X-Amzn-ErrorType", "NotFoundException") }
        // The body has a message but no code, so the NotFoundException type can come only from the
        // header.
        val body = """{"message":"gone"}""".encodeToByteArray()
        val notFound = assertFailsWith<NotFoundException> {
            GetApiOperationDeserializer().deserialize(ctx, call(404, """{"message":"gone"}""", headers), body)
        }
        assertEquals("gone", notFound.message)

        // A code the operation does not map gives a plain AppSyncException with the message.
        assertMapped("SomethingNewException", AppSyncException::class) { c, p -> GetApiOperationDeserializer().deserialize(ctx, c, p) }

        // A body that is not JSON gives the parse failure.
        val broken = assertFailsWith<AppSyncException> {
            // A 500 status with an HTML body: the result is the base class with a fixed
            // parse-failure message, not a server-typed exception.
            CreateApiKeyOperationDeserializer().deserialize(ctx, call(500, "<html>oops"), "<html>oops".encodeToByteArray())
        }
        assertEquals(AppSyncException::class, broken::class)
        assertEquals("Failed to parse response as 'restJson1' error", broken.message)
    }

    @Test
    fun transformHelperThrowsTheMappedException() {
        // This deserializer is suspend and reads the body from the call itself, so the payload
        // argument is ignored and runBlocking bridges the call.
        val listDataSources: (HttpCall, ByteArray) -> Any? = { c, _ -> runBlocking { TransformListDataSources().deserialize(ctx, c) } }
        listOf(
            "UnauthorizedException" to UnauthorizedException::class,
            "InternalFailureException" to InternalFailureException::class,
            "BadRequestException" to BadRequestException::class,
            "NotFoundException" to NotFoundException::class,
            "AnotherException" to AppSyncException::class,
        ).forEach { (code, type) -> assertMapped(code, type, listDataSources) }
    }

    @Test
    fun graphQlSchemaExceptionReadsOnlyTheMessage() {
        // This deserializer returns the exception instead of throwing it.
        val d = GraphQlSchemaExceptionDeserializer()
        val body = """{"message":"bad schema","extra":true}"""
        val ex = d.deserialize(ctx, call(400, body), body.encodeToByteArray())
        assertEquals("bad schema", ex.message)
        assertEquals(ServiceException.ErrorType.Client, ex.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType])
        // An empty body with a null payload still gives an exception, whose message is null.
        assertNull(d.deserialize(ctx, call(400, ""), null).message)
    }
}
