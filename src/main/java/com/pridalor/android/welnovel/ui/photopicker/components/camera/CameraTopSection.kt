/*
 * Chooses what the top of the camera picker shows. While the camera state is Default it shows a
 * live capture preview, and once a photo is captured it shows an image viewer. Any other state
 * renders nothing.
 */
package com.pridalor.android.welnovel.ui.photopicker.components.camera

import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pridalor.android.welnovel.ui.photopicker.PhotoPickerViewModel
import com.pridalor.android.welnovel.ui.photopicker.components.CameraCapture
import com.pridalor.android.welnovel.ui.photopicker.components.common.PhotoPickerImageViewer
import app.core.CroppingData
import photopicker.PhotoPickerEvents

@Composable
internal fun CameraTopSection(
    imageCapture: ImageCapture,
    cameraPicker: PhotoPickerViewModel.PhotoScreenMode.CameraPicker,
    interactingInput: Boolean,
    effect: CroppingData?,
    imagePath: String?,
    interactor: PhotoPickerEvents,
) {
    val cameraState = cameraPicker.cameraPickerState
    // The selector is rebuilt only when a different cameraPicker value arrives, so a new state
    // with isBackCamera flipped switches the lens.
    val cameraSelector = remember(cameraPicker) {
        if (cameraPicker.isBackCamera) CameraSelector.DEFAULT_BACK_CAMERA
        else CameraSelector.DEFAULT_FRONT_CAMERA
    }
    if (cameraState == PhotoPickerViewModel.CameraPickerState.Default) CameraCapture(
        modifier = Modifier.fillMaxSize(),
        imageCapture = imageCapture,
        cameraSelector = cameraSelector,
    )
    else if (cameraState is PhotoPickerViewModel.CameraPickerState.CapturedState) PhotoPickerImageViewer(
        imagePath?.let { Uri.parse(it) } ?: cameraState.imageUri,
        interactingInput,
        effect,
        imagePath != null,
        interactor,
    )
}
