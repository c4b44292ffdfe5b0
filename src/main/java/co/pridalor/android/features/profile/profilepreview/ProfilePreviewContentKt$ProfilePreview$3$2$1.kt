/*
 * Adapts a FriendActionListener to a one-argument function: each FriendButtonAction passed to
 * invoke is forwarded unchanged to the listener's onFriendButtonClicked, and nothing is returned.
 */
package co.pridalor.android.features.profile.profilepreview

import co.pridalor.android.features.profile.components.FriendButtonAction
import profile.preview.FriendActionListener

internal class `ProfilePreviewContentKt$ProfilePreview$3$2$1`(
    private val friendActionListener: FriendActionListener,
) : Function1<FriendButtonAction, Unit> {
    override fun invoke(it: FriendButtonAction) {
        friendActionListener.onFriendButtonClicked(it)
    }
}
