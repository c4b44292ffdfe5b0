/*
 * Shared one-Boolean callback, reached through INSTANCE; invoke passes the value to onToggle,
 * which discards it.
 */
package co.pridalor.android.features.profile.profilepreview

internal class ProfilePreviewItem8 :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) = onToggle(it)

    fun onToggle(it: Boolean) {
        // no-op
    }

    companion object {
        val INSTANCE = ProfilePreviewItem8()
    }
}
