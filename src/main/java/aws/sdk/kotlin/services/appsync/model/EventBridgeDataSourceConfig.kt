/*
 * Wraps one required EventBridge event bus ARN. It is built through the nested Builder, either by
 * the companion invoke or by copy. build checks the ARN with requireNotNull, so a missing value
 * makes it throw IllegalArgumentException. correctErrors fills a missing ARN so that build can
 * succeed.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * AWS EventBridge data source configuration.
 */
public class EventBridgeDataSourceConfig private constructor(builder: Builder) {
    /**
     * The ARN for the EventBridge event bus
     */
    public val eventBusArn: kotlin.String = requireNotNull(builder.eventBusArn) { "A non-null value must be provided for eventBusArn" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appsync.model.EventBridgeDataSourceConfig = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("EventBridgeDataSourceConfig(")
        append("eventBusArn=$eventBusArn")
        append(")")
    }

    /**
     * The hash comes from the ARN alone, which matches equals comparing only the ARN.
     */
    override fun hashCode(): kotlin.Int = eventBusArn.hashCode()

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.appsync.model.EventBridgeDataSourceConfig

        if (eventBusArn != other.eventBusArn) return false

        return true
    }

    /**
     * If the block sets eventBusArn to null, the following build throws.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.appsync.model.EventBridgeDataSourceConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder() {
        /**
         * The ARN for the EventBridge event bus
         */
        public var eventBusArn: kotlin.String? = null

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.appsync.model.EventBridgeDataSourceConfig) : this() {
            eventBusArn = x.eventBusArn
        }

        // Throws IllegalArgumentException while eventBusArn is still null.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appsync.model.EventBridgeDataSourceConfig = EventBridgeDataSourceConfig(this)

        internal fun correctErrors(): Builder {
             // Replaces a null ARN with an empty string so that a later build passes the non-null
             // check.
             if (eventBusArn == null) eventBusArn = "" 
            return this
        }
    }
}
