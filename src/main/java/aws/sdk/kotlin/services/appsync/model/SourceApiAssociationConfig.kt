package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes properties used to specify configurations related to a source API.
 */
public class SourceApiAssociationConfig private constructor(builder: Builder) {
    /**
     * The property that indicates which merging option is enabled in the source API association.
     */
    public val mergeType: MergeType? = builder.mergeType

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SourceApiAssociationConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Optional: when left null, this config carries no merge type.
         */
        public var mergeType: MergeType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SourceApiAssociationConfig = SourceApiAssociationConfig(this)

        /**
         * mergeType is nullable, so nothing needs a default here.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
