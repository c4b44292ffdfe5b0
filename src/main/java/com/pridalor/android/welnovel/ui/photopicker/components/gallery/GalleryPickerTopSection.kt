/*
 * Shows the image picked in gallery mode, switching with a crossfade whenever the selected path
 * changes. Nothing is drawn until a path has been selected.
 */
package com.pridalor.android.welnovel.ui.photopicker.components.gallery

import android.net.Uri
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import com.pridalor.android.welnovel.ui.photopicker.PhotoPickerViewModel
import com.pridalor.android.welnovel.ui.photopicker.components.common.PhotoPickerImageViewer
import app.core.CroppingData
import photopicker.PhotoPickerEvents

@Composable
fun GalleryPickerTopSection(
  photoScreenMode: PhotoPickerViewModel.PhotoScreenMode.GalleryPicker,
  originalPath: String?,
  croppingData: CroppingData?,
  croppedPath: String?,
  interactor: PhotoPickerEvents,
) {
  if (photoScreenMode.selectedImagePath != null) {
    // Crossfade keys on the selected path only, so a change to the cropped path alone swaps the
    // image without any fade.
    Crossfade(targetState = photoScreenMode.selectedImagePath) { selectedPath ->
      // The cropped image takes precedence over the original selection
      val uri: Uri = Uri.parse(croppedPath ?: selectedPath)
      // The second and fourth arguments tell the viewer whether an original path and a cropped
      // path exist.
      PhotoPickerImageViewer(
        uri,
        originalPath != null,
        croppingData,
        croppedPath != null,
        interactor
      )
    }
  }
}
