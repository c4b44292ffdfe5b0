/*
 * Callback with an empty body, passed as the read-more text's onClick.
 */
package co.pridalor.android.features.profile.profilepreview

internal object `ProfilePreviewContentKt$ProfilePreviewItem$11$1$1$2$1` : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
