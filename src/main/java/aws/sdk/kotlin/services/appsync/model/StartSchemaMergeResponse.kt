/*
 * Wraps the source API association status returned when a schema merge starts. The companion
 * invoke runs the caller's block on a new Builder and builds, so the status stays null unless the
 * block sets it.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The response of StartSchemaMerge.
 */
public class StartSchemaMergeResponse private constructor(builder: Builder) {
    /**
     * The state of the source API association.
     */
    public val sourceApiAssociationStatus: SourceApiAssociationStatus? = builder.sourceApiAssociationStatus

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartSchemaMergeResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var sourceApiAssociationStatus: SourceApiAssociationStatus? = null

        @PublishedApi
        internal constructor()

        /**
         * Reads the builder once, so setting sourceApiAssociationStatus on the builder afterwards
         * leaves this response unchanged.
         */
        @PublishedApi
        internal fun build(): StartSchemaMergeResponse = StartSchemaMergeResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
