/*
 * Zero-argument callback that reports viewState.friend to the listener's onFriendRemoved; the
 * friend is read when invoke runs, not when the object is built.
 */
package co.pridalor.android.features.profile.profilepreview

import profile.preview.FriendActionListener

internal class `ProfilePreviewContentKt$ProfilePreview$3$2$2`(
    private val friendActionListener: FriendActionListener,
    private val viewState: ProfilePreviewViewState,
) : Function0<Unit> {
    override fun invoke() {
        friendActionListener.onFriendRemoved(viewState.friend)
    }
}
