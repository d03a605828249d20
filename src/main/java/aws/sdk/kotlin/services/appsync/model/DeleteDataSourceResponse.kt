/*
 * Represents an empty response: the private constructor takes a Builder yet reads nothing from it,
 * so every instance is interchangeable under toString, hashCode and equals.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteDataSourceResponse private constructor(builder: Builder) {
    public companion object {
        /**
         * For example, DeleteDataSourceResponse { } yields an instance equal to any other, because
         * the block has no properties to set.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteDataSourceResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteDataSourceResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {

        @PublishedApi
        internal constructor(x: DeleteDataSourceResponse) : this()

        @PublishedApi
        internal fun build(): DeleteDataSourceResponse {
            return DeleteDataSourceResponse(this)
        }
        /**
         * Returns this same Builder with nothing changed.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
