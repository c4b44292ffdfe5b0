/*
 * Shared callback that takes no arguments and does nothing when called.
 */
package co.pridalor.android.features.profile.profilepreview

internal object `ProfilePreviewContentKt$ProfilePreview$1` : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
