/*
 * Handles a successful removal by ignoring its value and asking the fragment's activity, if there
 * is one, to rebuild the options menu.
 */
package co.pridalor.android.features.createinvite

internal class RemoveFromGroupSuccessListener(private val fragment: InviteFragment) :
    Function1<Void?, Unit> {
    override fun invoke(it: Void?) {
        refreshOptionsMenu(it)
    }

    private fun refreshOptionsMenu(it: Void?) {
        fragment.getActivity()?.invalidateOptionsMenu()
    }
}
