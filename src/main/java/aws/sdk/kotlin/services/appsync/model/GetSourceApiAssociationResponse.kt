/*
 * Wraps one optional SourceApiAssociation, which is set through a fresh Builder in the companion's
 * invoke and read once by build.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The response of GetSourceApiAssociation.
 */
public class GetSourceApiAssociationResponse private constructor(builder: Builder) {
    /**
     * The SourceApiAssociation object data.
     */
    public val sourceApiAssociation: SourceApiAssociation? = builder.sourceApiAssociation

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetSourceApiAssociationResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var sourceApiAssociation: SourceApiAssociation? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetSourceApiAssociationResponse = GetSourceApiAssociationResponse(this)

        /**
         * apply with an empty block returns the same builder with nothing changed.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
