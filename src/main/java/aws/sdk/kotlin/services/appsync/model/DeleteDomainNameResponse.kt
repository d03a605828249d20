/*
 * Stands for a response without fields, built through a Builder whose block and copy constructor
 * carry no values, so all instances behave identically.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteDomainNameResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteDomainNameResponse = Builder().apply(block).build()
    }

    /**
     * Output is always "DeleteDomainNameResponse()" with empty parentheses, as there are no
     * properties to list.
     */
    override fun toString(): String = buildString {
        append("DeleteDomainNameResponse(")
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

        /**
         * The source instance is ignored, so the copy is just a fresh empty Builder.
         */
        @PublishedApi
        internal constructor(x: DeleteDomainNameResponse) : this()

        @PublishedApi
        internal fun build(): DeleteDomainNameResponse {
            return DeleteDomainNameResponse(this)
        }
        internal fun correctErrors(): Builder = apply {
        }
    }
}
