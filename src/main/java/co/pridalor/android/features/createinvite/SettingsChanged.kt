package co.pridalor.android.features.createinvite

import co.pridalor.android.R

/**
 * Applies a changed setting, identified by its string resource id, to [EventViewModel].
 */
suspend fun settingsChanged(
    id: Int,
    viewModel: EventViewModel,
    enable: Boolean,
) {
    // Ids other than these three are ignored. The chat and invite toggles go through sendUserAction,
    // while privacy calls selectScope directly.
    when (id) {
        R.string.event_chat -> viewModel.sendUserAction(EventViewModel.UserAction.OnChangedChatEnable(enable))
        R.string.guest_can_invite_title -> viewModel.sendUserAction(EventViewModel.UserAction.OnChangedInviteFriendsEnable(enable))
        R.string.privacy_level -> viewModel.selectScope(enable)
    }
}
