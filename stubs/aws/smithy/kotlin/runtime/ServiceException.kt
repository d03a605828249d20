// Stand-in for the runtime that the library's files import: our own small replacement, not the maker's.
package aws.smithy.kotlin.runtime

/** A key of the error metadata's attributes. */
public class AttributeKey<T : Any>(public val name: String)

/** Typed attributes of an error. */
public class Attributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    public operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    public operator fun <T : Any> get(key: AttributeKey<T>): T? = values[key] as T?
}

/** What the service said about an error: its type, code, message and the response it came in. */
public open class ServiceErrorMetadata {
    public val attributes: Attributes = Attributes()

    public companion object {
        public val ErrorType: AttributeKey<ServiceException.ErrorType> = AttributeKey("ErrorType")
        public val ErrorCode: AttributeKey<String> = AttributeKey("ErrorCode")
        public val ErrorMessage: AttributeKey<String> = AttributeKey("ErrorMessage")
        public val ProtocolResponse: AttributeKey<Any> = AttributeKey("ProtocolResponse")
    }
}

/** An error that a service returned. */
public open class ServiceException : RuntimeException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
    public constructor(cause: Throwable?) : super(cause)

    /** Who is at fault. */
    public enum class ErrorType { Client, Server }

    public open val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}
