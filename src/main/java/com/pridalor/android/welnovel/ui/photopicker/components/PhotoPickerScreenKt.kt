/*
 * Builds the photo picker screen from the view model's state flow: a square preview card on top,
 * the gallery or camera tabs, then a bottom action area. PhotoPickerScreen collects the state and
 * derives the mode, error text and cropping values from it. It passes them to TopPreviewSection
 * and BottomActionSection, and each one switches on the mode between gallery and camera
 * subcomponents. A single remembered ImageCapture is handed to both camera sections, so the
 * preview and the capture button work on the same use case. User actions go back to the view model
 * side through the PhotoPickerEvents interactor.
 */
package com.pridalor.android.welnovel.ui.photopicker.components

import androidx.camera.core.ImageCapture
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import co.pridalor.ui.compose.components.IRLTopBar
import com.pridalor.android.welnovel.ui.photopicker.PhotoPickerViewModel
import com.pridalor.android.welnovel.ui.photopicker.components.camera.CameraBottomSection
import com.pridalor.android.welnovel.ui.photopicker.components.camera.CameraTopSection
import com.pridalor.android.welnovel.ui.photopicker.components.common.ErrorMessageOverlay
import com.pridalor.android.welnovel.ui.photopicker.components.common.GalleryOrCameraTabs
import com.pridalor.android.welnovel.ui.photopicker.components.gallery.GalleryPickerBottomSection
import com.pridalor.android.welnovel.ui.photopicker.components.gallery.GalleryPickerTopSection
import extensions.rememberFlowWithLifecycle
import fu.R
import app.core.CroppingData
import appsupport.PermissionStore
import photopicker.PhotoPickerEvents
import app.ui.getErrorMessage
import app.design.theme.AppTheme
import app.design.theme.WelnovelColors

@Composable
fun PhotoPickerScreen(
    viewModel: PhotoPickerViewModel,
    interactor: PhotoPickerEvents,
    permissionHelper: PermissionStore
) {
    // Holds a default State until the flow emits, so the first frame renders an empty picker
    // instead of waiting.
    val state by rememberFlowWithLifecycle(viewModel.state).collectAsState(PhotoPickerViewModel.State())

    // Keyed on the whole state, so the mode is recomputed whenever any field of the state changes.
    val mode = remember(state) { state.photoScreenMode }
    // Each of these three is keyed on its own field, so the remembered value is replaced only when
    // that field changes by equality.
    val error = remember(state.error) { state.error }
    val croppedPath = remember(state.croppedPath) { state.croppedPath }
    val croppingData = remember(state.croppingData) { state.croppingData }

    val context = LocalContext.current
    // NoError (the view model's bad-request case) uses a fixed string, and a GeneralError is
    // resolved from its exception. Null means no overlay is shown and the controls are not
    // flagged as failed.
    val errorMessage: String? = when (error) {
        is PhotoPickerViewModel.Error.NoError -> context.getString(R.string.error_generic)
        is PhotoPickerViewModel.Error.GeneralError -> error.exception.getErrorMessage(context)
        null -> null
    }

    // With no key, the same ImageCapture survives every recomposition. Minimize-latency mode
    // favours shutter speed over image quality. The state is never written here, so it acts as a
    // plain remembered value.
    val imageCapture by remember {
        mutableStateOf(
            ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()
        )
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding().fillMaxSize(),
        topBar = {
            Column {
                IRLTopBar(
                    visible = true,
                    icon = R.drawable.ic_back,
                    title = stringResource(R.string.photo_picker_title),
                    onClick = { interactor.onCloseClicked() },
                    backgroundColor = Color.Transparent
                )
            }
        }
    ) { padding ->
        Column {
            // The column is ordered preview, then tabs, then actions. The bottom section fills
            // whatever height is left below the square card.
            TopPreviewSection(mode, errorMessage, imageCapture, croppingData, croppedPath, interactor)
            // The highlighted tab comes from the current mode, and a tab change is reported
            // through the interactor's callback.
            GalleryOrCameraTabs(mode.selectedTab, interactor.onTabChanged)
            // Loading is read straight from the state, not through a remembered value, so the
            // spinner follows every emission.
            BottomActionSection(imageCapture, mode, state.isLoading, errorMessage, interactor, permissionHelper)
        }
    }
}

@Composable
private fun TopPreviewSection(
    mode: PhotoPickerViewModel.PhotoScreenMode,
    errorMessage: String?,
    imageCapture: ImageCapture,
    croppingData: CroppingData?,
    croppedPath: String?,
    interactor: PhotoPickerEvents
) {
    // These theme values are read outside the Card lambda and passed positionally as its shape and
    // background colour.
    val shape = AppTheme.shapes.medium
    val backgroundColor = AppTheme.colors.background
    // aspectRatio(1f) combined with fillMaxWidth makes the card as tall as it is wide after the
    // horizontal padding. The card's content is layered, so the error overlay draws on top of the
    // picker section.
    Card(
        Modifier
            .padding(horizontal = AppTheme.dimens.horizontalPadding)
            .aspectRatio(1f)
            .fillMaxWidth(),
        shape,
        backgroundColor
    ) {
        when (mode) {
            is PhotoPickerViewModel.PhotoScreenMode.GalleryPicker ->
                GalleryPickerTopSection(mode, errorMessage, croppingData, croppedPath, interactor)
            is PhotoPickerViewModel.PhotoScreenMode.CameraPicker ->
                CameraTopSection(imageCapture, mode, errorMessage != null, croppingData, croppedPath, interactor)
        }
        AnimatedVisibility(
            visible = errorMessage != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // This check is needed to smart-cast the nullable message. Once the error clears,
            // nothing is drawn inside while the fade-out runs.
            if (errorMessage != null) {
                ErrorMessageOverlay(errorMessage)
            }
        }
    }
}

@Composable
private fun BottomActionSection(
    imageCapture: ImageCapture,
    mode: PhotoPickerViewModel.PhotoScreenMode,
    isLoading: Boolean,
    errorMessage: String?,
    interactor: PhotoPickerEvents,
    permissionHelper: PermissionStore
) {
    // hasError is passed only to the gallery branch, and the camera branch takes the message
    // itself.
    val hasError = errorMessage != null
    // While loading, the gallery and camera controls are replaced by a spinner centred in the
    // remaining space.
    if (isLoading) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    } else {
        Row(modifier = Modifier.fillMaxSize()) {
            // The gallery branch also receives the permission store. The camera branch receives
            // the shared ImageCapture so that its capture action uses the same instance as the
            // preview.
            when (mode) {
                is PhotoPickerViewModel.PhotoScreenMode.GalleryPicker ->
                    GalleryPickerBottomSection(mode, hasError, interactor, permissionHelper)
                is PhotoPickerViewModel.PhotoScreenMode.CameraPicker ->
                    CameraBottomSection(imageCapture, mode, errorMessage, interactor)
            }
        }
    }
}
