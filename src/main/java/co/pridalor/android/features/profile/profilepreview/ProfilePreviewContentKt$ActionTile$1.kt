/*
 * Stateless callback whose invoke returns at once and has no effect.
 */
package co.pridalor.android.features.profile.profilepreview

internal object `ProfilePreviewContentKt$ActionTile$1` : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
