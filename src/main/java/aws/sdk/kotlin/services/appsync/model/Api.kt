package aws.sdk.kotlin.services.appsync.model

// Reference to the EventConfig builder entry point.
private val awsSdkKotlinServicesAppsyncModelEventConfigDslBuilderRef: EventConfig.Companion = EventConfig.Companion
