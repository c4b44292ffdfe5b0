package media

import android.os.Bundle
import androidx.core.os.BundleCompat
import co.pridalor.android.features.createinvite.photo.dialog.PhotoSelectedResult

/** The photo that PhotosBottomDialogFragment handed back in its fragment result, if any. */
fun Bundle.getMediaResult(): PhotoSelectedResult? =
    BundleCompat.getParcelable(this, "MEDIA_RESULT", PhotoSelectedResult::class.java)
