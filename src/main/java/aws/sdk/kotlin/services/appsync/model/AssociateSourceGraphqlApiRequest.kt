package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The request of AssociateSourceGraphqlApi.
 */
public class AssociateSourceGraphqlApiRequest private constructor(builder: Builder) {
    /**
     * The description field.
     */
    public val description: String? = builder.description

    /**
     * The identifier of the AppSync merged API: its ID or its ARN.
     */
    public val mergedApiIdentifier: String? = builder.mergedApiIdentifier

    /**
     * The SourceApiAssociationConfig object data.
     */
    public val sourceApiAssociationConfig: SourceApiAssociationConfig? = builder.sourceApiAssociationConfig

    /**
     * The identifier of the AppSync source API: its ID or its ARN.
     */
    public val sourceApiIdentifier: String? = builder.sourceApiIdentifier

    /**
     * Requests compare by reference because equals is not overridden.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AssociateSourceGraphqlApiRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var description: String? = null
        /**
         * mergedApiIdentifier and sourceApiIdentifier are optional at build time. An ID or an ARN
         * is accepted as given.
         */
        public var mergedApiIdentifier: String? = null
        public var sourceApiAssociationConfig: SourceApiAssociationConfig? = null
        public var sourceApiIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AssociateSourceGraphqlApiRequest = AssociateSourceGraphqlApiRequest(this)

        /**
         * Does nothing, so a missing identifier is not replaced with a placeholder.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
