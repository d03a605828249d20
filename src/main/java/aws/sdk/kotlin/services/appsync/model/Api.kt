package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

// Reference to the EventConfig builder entry point.
private val awsSdkKotlinServicesAppsyncModelEventConfigDslBuilderRef: EventConfig.Companion = EventConfig.Companion

/**
 * Describes an AppSync API: an Event API with its configuration.
 */
public class Api private constructor(builder: Builder) {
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
     * A map with keys of TagKey objects and values of TagValue objects.
     */
    public val tags: Map<String, String>? = builder.tags

    /**
     * The DNS records for the API: an HTTP and a real-time endpoint.
     */
    public val dns: Map<String, String>? = builder.dns

    /**
     * The Amazon Resource Name (ARN) for the Api.
     */
    public val apiArn: String? = builder.apiArn

    /**
     * The date and time that the Api was created.
     */
    public val created: java.time.Instant? = builder.created

    /**
     * A flag indicating whether to use X-Ray tracing for this Api.
     */
    public val xrayEnabled: Boolean? = builder.xrayEnabled

    /**
     * The Amazon Resource Name (ARN) of the WAF web access control list (web ACL) associated with this Api, if one exists.
     */
    public val wafWebAclArn: String? = builder.wafWebAclArn

    /**
     * The Event API configuration: authorization for connecting, publishing and subscribing, and logging.
     */
    public val eventConfig: EventConfig? = builder.eventConfig

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Api = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiId: String? = null
        public var name: String? = null
        public var ownerContact: String? = null
        public var tags: Map<String, String>? = null
        public var dns: Map<String, String>? = null
        public var apiArn: String? = null
        public var created: java.time.Instant? = null
        public var xrayEnabled: Boolean? = null
        public var wafWebAclArn: String? = null
        public var eventConfig: EventConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Api = Api(this)

        /**
         * The Event API configuration: authorization for connecting, publishing and subscribing, and logging.
         */
        public fun eventConfig(block: EventConfig.Builder.() -> Unit) { this.eventConfig = awsSdkKotlinServicesAppsyncModelEventConfigDslBuilderRef.invoke(block) }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
