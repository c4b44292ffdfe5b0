package co.pridalor.android.features.group.groupdetail

import app.share.SnapSendCallback
import app.ui.showFragmentToast
import co.pridalor.android.R
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitSendError

/**
 * Callback for sharing to Snapchat.
 * Handles send error for snapchat not installed.
 */
internal class ShareIntentCallback(
    private val fragment: GroupDetailFragment
) : SnapSendCallback {
    override fun onSendSuccess() {}

    /**
     * Only a missing Snapchat app gets a localized message; other errors show their enum name, and
     * a null error passes null.
     */
    override fun onSendError(e: SnapCreativeKitSendError?) {
        when (e) {
            SnapCreativeKitSendError.SNAPCHAT_NOT_INSTALLED -> fragment.showFragmentToast(
                fragment.getString(R.string.snapchat_not_installed)
            )

            else -> fragment.showFragmentToast(e?.name)
        }
    }
}
