package dialogs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridalor.core.model.media.ShareMediaParameters
import com.pridalor.ui.sharing.media.DownloadMediaBottomDialog

/**
 * Makes the sheet that downloads a media file and shares it (the result comes back under
 * "DownloadMediaBottomDialog" with the file's uri).
 */
class ShareMediaDialogProvider {
    fun create(
        url: String,
        messageKey: String?,
        packageName: String?,
        contentType: String?,
        extension: String?,
    ): BottomSheetDialogFragment =
        DownloadMediaBottomDialog.newInstance(ShareMediaParameters(url, messageKey, packageName, contentType, extension))
}
