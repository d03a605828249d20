/*
 * Holds an optional signing Region and signing service name for IAM authorization, with equals,
 * hashCode and toString all based on both fields.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The Identity and Access Management (IAM) configuration.
 */
public class AwsIamConfig private constructor(builder: Builder) {
    /**
     * The signing Amazon Web Services Region for IAM authorization.
     */
    public val signingRegion: String? = builder.signingRegion

    /**
     * The signing service name for IAM authorization.
     */
    public val signingServiceName: String? = builder.signingServiceName

    override fun toString(): String = "AwsIamConfig(signingRegion=$signingRegion, signingServiceName=$signingServiceName)"

    /**
     * Null fields count as 0, so both null gives 0. With only signingServiceName set, the result
     * is simply that string's hashCode, since 31 * 0 is 0.
     */
    override fun hashCode(): Int {
        var result = signingRegion?.hashCode() ?: 0
        result = 31 * result + (signingServiceName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is AwsIamConfig && signingRegion == other.signingRegion && signingServiceName == other.signingServiceName)

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AwsIamConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var signingRegion: String? = null
        public var signingServiceName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AwsIamConfig = AwsIamConfig(this)

        /**
         * Nothing to correct, because neither field is required and build never fails.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
