/*
 * Models a source API association status as a sealed set of eight known merge and deletion states
 * plus SdkUnknown. fromValue turns a wire string into the matching object by exact, case-sensitive
 * comparison, and each object's value gives back that same string, so known values round-trip. A
 * when over this type must also handle SdkUnknown, because fromValue returns it for any unlisted
 * string.
 */
package aws.sdk.kotlin.services.appsync.model

/**
 * The state of a source API association.
 */
public sealed class SourceApiAssociationStatus {
    public abstract val value: String

    public object AutoMergeScheduleFailed : SourceApiAssociationStatus() {
        override val value: String = "AUTO_MERGE_SCHEDULE_FAILED"
    }

    public object DeletionFailed : SourceApiAssociationStatus() {
        override val value: String = "DELETION_FAILED"
    }

    public object DeletionInProgress : SourceApiAssociationStatus() {
        override val value: String = "DELETION_IN_PROGRESS"
    }

    public object DeletionScheduled : SourceApiAssociationStatus() {
        override val value: String = "DELETION_SCHEDULED"
    }

    public object MergeFailed : SourceApiAssociationStatus() {
        override val value: String = "MERGE_FAILED"
    }

    public object MergeInProgress : SourceApiAssociationStatus() {
        override val value: String = "MERGE_IN_PROGRESS"
    }

    public object MergeScheduled : SourceApiAssociationStatus() {
        override val value: String = "MERGE_SCHEDULED"
    }

    public object MergeSuccess : SourceApiAssociationStatus() {
        override val value: String = "MERGE_SUCCESS"
    }

    /**
     * Holds an unlisted string. Two instances with equal strings compare equal, yet
     * SdkUnknown("MERGE_SUCCESS") is not equal to MergeSuccess.
     */
    public data class SdkUnknown(override val value: String) : SourceApiAssociationStatus()

    /**
     * Each call with an unlisted string creates a new SdkUnknown, while known strings always
     * return the same shared object.
     */
    public companion object {
        /**
         * Maps a wire value to its status; any other value gives SdkUnknown.
         */
        public fun fromValue(value: String): SourceApiAssociationStatus = when (value) {
            "AUTO_MERGE_SCHEDULE_FAILED" -> AutoMergeScheduleFailed
            "DELETION_FAILED" -> DeletionFailed
            "DELETION_IN_PROGRESS" -> DeletionInProgress
            "DELETION_SCHEDULED" -> DeletionScheduled
            "MERGE_FAILED" -> MergeFailed
            "MERGE_IN_PROGRESS" -> MergeInProgress
            "MERGE_SCHEDULED" -> MergeScheduled
            "MERGE_SUCCESS" -> MergeSuccess
            else -> SdkUnknown(value)
        }
    }
}
