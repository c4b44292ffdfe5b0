package photopicker

import app.core.CroppingData
import java.io.File

/**
 * an interface for handling photo picker clicks or actions.
 *
 * Each member is a callback that the picker's views invoke; PhotoPickerFragment supplies them.
 */
interface PhotoPickerEvents {
    val onCroppingDataChanged: (CroppingData) -> Unit
    val onTabChanged: (Int) -> Unit
    val onImageSelected: (String) -> Unit
    val onRetakeClicked: () -> Unit
    val onCloseClicked: () -> Unit
    val onRotateCameraClicked: () -> Unit
    val onUsePhotoClicked: (String) -> Unit
    val onTryAgainClicked: () -> Unit
    val onImageCaptured: (File) -> Unit
    val onSettingsClicked: () -> Unit
}
