/*
 * Shared zero-argument callback, reached through INSTANCE; invoke calls onClick, which performs no
 * action whatsoever.
 */
package co.pridalor.android.features.profile.profilepreview

internal class ProfilePreviewItem7 :
    Function0<Unit> {
    override fun invoke() = onClick()

    fun onClick() {
        // no-op
    }

    companion object {
        val INSTANCE = ProfilePreviewItem7()
    }
}
