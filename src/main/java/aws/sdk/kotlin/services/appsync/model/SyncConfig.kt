/*
 * Holds the conflict detection type, the conflict handler type and the Lambda conflict handler
 * settings for a resolver or function, and is built through the companion invoke and its Builder.
 * It also gives value semantics: toString, hashCode and equals all read the same three properties.
 * As a result, two configs built with equal settings compare equal and hash alike.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The Sync configuration of a resolver or function. */
public class SyncConfig private constructor(builder: Builder) {
    /** The conflict detection strategy. */
    public val conflictDetection: ConflictDetectionType? = builder.conflictDetection

    /** The conflict resolution strategy. */
    public val conflictHandler: ConflictHandlerType? = builder.conflictHandler

    /** The Lambda conflict handler configuration. */
    public val lambdaConflictHandlerConfig: LambdaConflictHandlerConfig? = builder.lambdaConflictHandlerConfig

    override fun toString(): String = buildString {
        append("SyncConfig(")
        append("conflictDetection=$conflictDetection,")
        append("conflictHandler=$conflictHandler,")
        append("lambdaConflictHandlerConfig=$lambdaConflictHandlerConfig")
        append(")")
    }

    /**
     * Folds the three hashes with a multiplier of 31 and counts null as 0. For example, with only
     * conflictDetection set to a value hashing to h, the result is 31 * (31 * h) = 961h, and with
     * all three null the result is 0. Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
        var result = conflictDetection?.hashCode() ?: 0
        result = 31 * result + (conflictHandler?.hashCode() ?: 0)
        result = 31 * result + (lambdaConflictHandlerConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class before the cast below, so that cast cannot fail.
        if (other == null || this::class != other::class) return false
        other as SyncConfig
        if (conflictDetection != other.conflictDetection) return false
        if (conflictHandler != other.conflictHandler) return false
        if (lambdaConflictHandlerConfig != other.lambdaConflictHandlerConfig) return false
        return true
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SyncConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The conflict detection strategy. */
        public var conflictDetection: ConflictDetectionType? = null

        /** The conflict resolution strategy. */
        public var conflictHandler: ConflictHandlerType? = null

        /** The Lambda conflict handler configuration. */
        public var lambdaConflictHandlerConfig: LambdaConflictHandlerConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SyncConfig = SyncConfig(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
