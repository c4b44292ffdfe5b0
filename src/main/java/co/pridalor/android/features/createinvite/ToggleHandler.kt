/*
 * A callback that sends the user's update-all choice for a recurring event to the view model.
 */
package co.pridalor.android.features.createinvite

class ToggleHandler(private val fragment: InviteFragment) : (Boolean) -> Unit {
    override fun invoke(updateAll: Boolean) {
        fragment.viewModel.sendUserAction(EventViewModel.UserAction.ConfirmUpdateAllRecurringEvent(updateAll))
    }
}
