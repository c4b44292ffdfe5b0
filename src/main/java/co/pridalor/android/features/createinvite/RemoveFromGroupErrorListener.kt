/*
 * Handles a failed removal by showing the throwable, which may be null, as an error on the given
 * fragment.
 */
package co.pridalor.android.features.createinvite

import app.ui.showFragmentError

internal class RemoveFromGroupErrorListener(private val fragment: InviteFragment) :
    Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        showRemoveError(it)
    }

    private fun showRemoveError(exception: Throwable?) {
        showFragmentError(fragment, exception)
    }
}
