package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The response of StartSchemaCreation. */
public class StartSchemaCreationResponse private constructor(builder: Builder) {
    /** The current state of the schema. */
    public val status: SchemaStatus? = builder.status

    /**
     * There is no equals override, so responses compare by identity, not by status.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartSchemaCreationResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The current state of the schema. */
        public var status: SchemaStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartSchemaCreationResponse = StartSchemaCreationResponse(this)

        /**
         * Leaves status null when unset; no default is supplied.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
