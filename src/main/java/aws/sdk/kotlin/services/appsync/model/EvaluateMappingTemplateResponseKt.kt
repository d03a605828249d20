@file:JvmName("EvaluateMappingTemplateResponseKt")

package aws.sdk.kotlin.services.appsync.model

/**
 * Published so the public inline error { } builder can reach ErrorDetail's companion.
 */
@PublishedApi internal val awsSdkKotlinServicesAppsyncModelErrorDetailDslBuilderRef: ErrorDetail.Companion = ErrorDetail.Companion
