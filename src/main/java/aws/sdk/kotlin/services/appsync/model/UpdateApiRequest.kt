package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of UpdateApi.
 */
public class UpdateApiRequest private constructor(builder: Builder) {
    /**
     * The Api ID.
     */
    public val apiId: String? = builder.apiId

    /**
     * The name of the Api.
     */
    public val name: String? = builder.name

    /**
     * The owner contact information for the Api.
     */
    public val ownerContact: String? = builder.ownerContact

    /**
     * The new event configuration.
     */
    public val eventConfig: EventConfig? = builder.eventConfig

    /**
     * Built only through this block outside the module. There is no equals override, so requests
     * compare by identity.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateApiRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiId: String? = null
        public var name: String? = null
        public var ownerContact: String? = null
        public var eventConfig: EventConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateApiRequest = UpdateApiRequest(this)

        /**
         * Returns the same builder unchanged, so every field, apiId included, may be null after
         * build.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
