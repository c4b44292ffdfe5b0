/*
 * A callback that sends the Confirm user action to the fragment's view model.
 */
package co.pridalor.android.features.createinvite

class SimpleEventHandler(private val fragment: InviteFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.sendUserAction(EventViewModel.UserAction.Confirm)
    }
}
