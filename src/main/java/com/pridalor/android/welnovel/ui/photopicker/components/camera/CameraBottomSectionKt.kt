/*
 * Draws the bottom controls of a camera photo picker: capture and camera-switch controls, a
 * retake/use pair, or a single try-again button. CameraBottomSection picks which one to show from
 * the url argument and the picker's camera state, and animates between states. The child
 * composables only forward taps to PhotoPickerEvents callbacks. The one exception is
 * CameraCaptureActions, which runs a capture through captureImage on the context's executor and
 * passes the file to onImageCaptured. The captured state then supplies the path that "use photo"
 * sends back.
 */
package com.pridalor.android.welnovel.ui.photopicker.components.camera

import androidx.camera.core.ImageCapture
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pridalor.android.welnovel.ui.extensions.captureImage
import com.pridalor.android.welnovel.ui.extensions.getExecutor
import com.pridalor.android.welnovel.ui.photopicker.PhotoPickerViewModel
import com.pridalor.welnovel.design.system.buttons.ButtonActiveState
import com.pridalor.welnovel.design.system.buttons.ButtonProps
import com.pridalor.welnovel.design.system.buttons.ButtonSize
import com.pridalor.welnovel.design.system.buttons.ButtonStyleType
import com.pridalor.welnovel.design.system.buttons.WelnovelButton
import photopicker.PhotoPickerEvents
import kotlinx.coroutines.launch
import app.ui.modifiers.clickableWithRipple
import resources.R
import app.design.theme.AppTheme

/**
 * The RowScope receiver is required because align(Alignment.Bottom) below only exists inside a
 * Row, where it pins this section to the bottom of the parent row.
 */
@Composable
fun RowScope.CameraBottomSection(
    imageCapture: ImageCapture,
    cameraPicker: PhotoPickerViewModel.PhotoScreenMode.CameraPicker,
    url: String?,
    interactor: PhotoPickerEvents,
) {
    val modifier = Modifier
        .fillMaxWidth()
        .align(Alignment.Bottom)

    // Transitions are keyed on cameraPickerState alone, so a change that only affects url swaps
    // the content without a new animated transition.
    AnimatedContent(
        targetState = cameraPicker.cameraPickerState,
        modifier = modifier,
    ) {
        // Branch order matters: a non-null url wins over every camera state, so the try-again
        // button shows even in Default or CapturedState. Any other state renders nothing.
        when {
            url != null -> {
                TryAgainButton(interactor = interactor)
            }

            it is PhotoPickerViewModel.CameraPickerState.Default -> CameraCaptureActions(
                cameraPicker = cameraPicker,
                imageCapture = imageCapture,
                interactor = interactor,
            )

            // The path is passed as a nullable String and the retake/use pair still renders when
            // it is null. In that case only the use-photo tap is ignored.
            it is PhotoPickerViewModel.CameraPickerState.CapturedState -> UseOrRetake(
                url = it.imageUri.path,
                interactor = interactor,
            )

            else -> Unit
        }
    }
}

@Composable
private fun TryAgainButton(interactor: PhotoPickerEvents) {
    // This full-width secondary button takes no data and only reports the tap through
    // onTryAgainClicked.
    WelnovelButton(
        modifier = Modifier
            .padding(
                horizontal = AppTheme.dimens.horizontalPadding,
                vertical = AppTheme.dimens.verticalPadding,
            )
            .fillMaxWidth(),
        welnovelButtonConfig = ButtonProps.TextButton(null,
            stringResource(R.string.try_again), null,
            ButtonStyleType.Secondary, false,
            ButtonSize.M,
            ButtonActiveState.Active, false,
        ),
        onClick = {
            interactor.onTryAgainClicked.invoke()
        },
    )
}

@Composable
private fun UseOrRetake(url: String?, interactor: PhotoPickerEvents) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = AppTheme.dimens.verticalPadding),
    ) {
        // Both buttons carry weight(1f), so each gets half the row. Their padding is mirrored,
        // giving horizontalPadding at the outer edges and twice itemSpacing between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // Retake uses ButtonActiveState.Default while use-photo below uses Active, so the two
            // buttons can be styled differently.
            WelnovelButton(
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimens.horizontalPadding,
                        end = AppTheme.dimens.itemSpacing,
                    )
                    .fillMaxWidth()
                    .weight(1f),
                welnovelButtonConfig = ButtonProps.TextButton(null,
                    stringResource(R.string.retake), null,
                    ButtonStyleType.Secondary, false,
                    ButtonSize.M,
                    ButtonActiveState.Default, false,
                ),
                onClick = {
                    interactor.onRetakeClicked.invoke()
                },
            )
            // The click handler forwards url only when it is non-null, so with a null path the tap
            // does nothing.
            WelnovelButton(
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimens.itemSpacing,
                        end = AppTheme.dimens.horizontalPadding,
                    )
                    .fillMaxWidth()
                    .weight(1f),
                welnovelButtonConfig = ButtonProps.TextButton(null,
                    stringResource(R.string.use_photo), null,
                    ButtonStyleType.Secondary, false,
                    ButtonSize.M,
                    ButtonActiveState.Active, false,
                ),
                onClick = {
                    url?.let { interactor.onUsePhotoClicked.invoke(it) }
                },
            )
        }
    }
}

@Composable
private fun CameraCaptureActions(
    cameraPicker: PhotoPickerViewModel.PhotoScreenMode.CameraPicker,
    imageCapture: ImageCapture,
    interactor: PhotoPickerEvents,
) {
    val context = LocalContext.current
    // The scope belongs to this composition, so leaving it cancels a pending capture and
    // onImageCaptured is not called.
    val coroutineScope = rememberCoroutineScope()
    // This value is recomputed only when a different cameraPicker is passed in, so a switch
    // request changes the lens used here only after a new CameraPicker arrives.
    val isBackCamera = remember(cameraPicker) { cameraPicker.isBackCamera }
    // CameraX lens facing: 1 = back, 0 = front
    val lensFacing = if (isBackCamera) 1 else 0
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = AppTheme.dimens.actionPadding),
    ) {
        // The shutter is centred in the Box. The switch button below is aligned to CenterEnd in
        // the same Box, so the two do not share a row layout.
        Image(
            painter = painterResource(R.drawable.ic_camera_capture),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.Center)
                .clickableWithRipple(
                    color = colorResource(R.color.capture_ripple),
                    onClick = {
                        coroutineScope.launch {
                            // The executor is looked up on each tap, inside the coroutine, rather
                            // than once at composition.
                            val executor = context.getExecutor()
                            // The file goes to onImageCaptured only after captureImage returns.
                            val imageFile = imageCapture.captureImage(lensFacing, executor)
                            // Each tap launches its own coroutine, so every finished capture
                            // reports its file separately through onImageCaptured.
                            interactor.onImageCaptured.invoke(imageFile)
                        }
                    },
                ),
        )
        // Switching cameras is only reported to the interactor. This composable keeps no lens
        // state of its own beyond the remembered flag above.
        WelnovelButton(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = AppTheme.dimens.actionPadding),
            welnovelButtonConfig = ButtonProps.IconButton(
                painterResource(R.drawable.ic_cameraswitch_new),
                ButtonStyleType.Secondary, false,
                ButtonSize.XL, ButtonActiveState.Default, false,
            ),
            onClick = {
                interactor.onRotateCameraClicked.invoke()
            },
        )
    }
}
