/*
 * Holds a required runtime name and version, with value equality over both fields. Values are set
 * on a mutable Builder, then copied once into read-only properties. The companion invoke and copy
 * both run a block on a Builder and call build(), which hands the builder to the private
 * constructor.
 */
package aws.sdk.kotlin.services.appsync.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AppSyncRuntime private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException when the builder left this null, so build()
     * fails unless the value was set or correctErrors ran first.
     */
    public val name: RuntimeName = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val runtimeVersion: kotlin.String = requireNotNull(builder.runtimeVersion) { "A non-null value must be provided for runtimeVersion" }

    override fun toString(): String = buildString {
        append("AppSyncRuntime(")
        append("name=$name,")
        append("runtimeVersion=$runtimeVersion")
        append(")")
    }

    override fun hashCode(): Int {
        // Combines both hashes as 31 * name hash + version hash, so equal objects, which match on
        // both fields, hash alike.
        var result = name.hashCode()
        result = 31 * result + runtimeVersion.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AppSyncRuntime

        if (name != other.name) return false
        if (runtimeVersion != other.runtimeVersion) return false

        return true
    }

    /**
     * Create a copy of this struct passing the modified properties to the given block.
     * ```kotlin
     * val copy = original.copy {
     *     runtimeVersion = "1.0.0"
     * }
     * ```
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AppSyncRuntime {
        // The builder starts with this instance's values, so the block only needs to set the
        // fields it changes.
        return Builder(this).apply(block).build()
    }

    /**
     * Typical usage is to create a DSL-style builder with an invoke operator.
     * ```
     * val x = AppSyncRuntime {
     *     name = RuntimeName.SdkUnknown("example")
     *     runtimeVersion = "1.0.0"
     * }
     * ```
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AppSyncRuntime {
            return Builder().apply(block).build()
        }
    }

    @SdkDsl
    public class Builder {
        public var name: RuntimeName? = null
        public var runtimeVersion: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AppSyncRuntime) : this() {
            this.name = x.name
            this.runtimeVersion = x.runtimeVersion
        }

        @PublishedApi
        internal fun build(): AppSyncRuntime = AppSyncRuntime(this)

        internal fun correctErrors(): Builder {
            // Fills both required fields with placeholder values when they are missing, so a later
            // build() does not throw.
            if (name == null) name = RuntimeName.SdkUnknown("no value provided")
            if (runtimeVersion == null) runtimeVersion = ""
            return this
        }
    }
}
