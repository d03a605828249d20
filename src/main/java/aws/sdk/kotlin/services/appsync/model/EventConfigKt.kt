@file:JvmName("EventConfigKt")

package aws.sdk.kotlin.services.appsync.model

/**
 * Published so the public inline logConfig { } builder can reach EventLogConfig's companion.
 */
@PublishedApi internal val awsSdkKotlinServicesAppsyncModelEventLogConfigDslBuilderRef: EventLogConfig.Companion = EventLogConfig.Companion
