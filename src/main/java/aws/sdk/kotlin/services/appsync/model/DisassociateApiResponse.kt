/*
 * An empty result type whose companion invoke applies a block to a fresh Builder and builds. With
 * no state, toString, hashCode and equals depend only on the class.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DisassociateApiResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DisassociateApiResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DisassociateApiResponse(")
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
         * Copying from an existing instance yields the same empty Builder as the no-argument
         * constructor.
         */
        @PublishedApi
        internal constructor(x: DisassociateApiResponse) : this()

        @PublishedApi
        internal fun build(): DisassociateApiResponse {
            return DisassociateApiResponse(this)
        }
        /**
         * There are no fields to check, so it returns the Builder untouched.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
