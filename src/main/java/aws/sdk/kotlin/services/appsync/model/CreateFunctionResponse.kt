/*
 * Wraps the FunctionConfiguration returned when a function is created in an immutable value made
 * through a DSL builder. Both the companion invoke and copy run a lambda over a Builder and then
 * call build, which copies the single field. Because copy seeds its Builder from the existing
 * response, a field the lambda leaves alone keeps its current value.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

// Companion reference used by the nested DSL builder function
private val awsSdkKotlinServicesAppsyncModelFunctionConfigurationDslBuilderRef = aws.sdk.kotlin.services.appsync.model.FunctionConfiguration

class CreateFunctionResponse private constructor(builder: Builder) {
    val functionConfiguration: FunctionConfiguration? = builder.functionConfiguration

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("CreateFunctionResponse(")
        append("functionConfiguration=$functionConfiguration")
        append(")")
    }

    override fun hashCode(): Int {
        // With only one field, the hash is that field's hash, or 0 when it is null, so an empty
        // response hashes to 0.
        return functionConfiguration?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateFunctionResponse

        if (functionConfiguration != other.functionConfiguration) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): CreateFunctionResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var functionConfiguration: FunctionConfiguration? = null

        // Builds the configuration from the lambda through the companion reference above,
        // replacing any value set earlier.
        fun functionConfiguration(block: FunctionConfiguration.Builder.() -> Unit) {
            this.functionConfiguration = awsSdkKotlinServicesAppsyncModelFunctionConfigurationDslBuilderRef.invoke(block)
        }

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateFunctionResponse) : this() {
            this.functionConfiguration = x.functionConfiguration
        }

        @PublishedApi
        internal fun build(): CreateFunctionResponse = CreateFunctionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
