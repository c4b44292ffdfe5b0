/*
 * Callback object whose invoke has an empty body, so calling it has no effect.
 */
package co.pridalor.android.features.profile.profilepreview

internal object `ProfilePreviewContentKt$ProfilePreviewItem$1` : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
