/*
 * Singleton zero-argument callback with an empty body, so invoking it changes nothing.
 */
package co.pridalor.android.features.profile.profilepreview

internal object `ProfilePreviewContentKt$InfoTile$1` : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
