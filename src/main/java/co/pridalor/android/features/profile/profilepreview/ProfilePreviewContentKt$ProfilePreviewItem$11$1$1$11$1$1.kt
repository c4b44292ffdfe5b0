/*
 * Click callback that passes the blocked flag captured at construction to onToggle.
 */
package co.pridalor.android.features.profile.profilepreview

internal class `ProfilePreviewContentKt$ProfilePreviewItem$11$1$1$11$1$1`(
    private val onToggle: (Boolean) -> Unit,
    private val blocked: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        onToggle(blocked)
    }
}
