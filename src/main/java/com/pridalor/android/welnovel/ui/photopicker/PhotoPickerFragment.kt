/*
 * Hosts the photo picker's Compose screen and connects it to PhotoPickerViewModel. User events
 * from the screen become view model actions through one PhotoPickerEvents object. The camera tab
 * is gated behind a camera permission request, whose answer comes back through a single stored
 * callback. Effects from the view model, collected while Render is composed, either finish the
 * activity with the chosen image or make a cropped thumbnail and send its path back as UsePhoto.
 * Initialize is sent when the view is bound and ReloadIfEmpty on every resume.
 */
package com.pridalor.android.welnovel.ui.photopicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import app.camera.R
import app.core.CroppingData
import app.core.ImageProcessor
import app.ui.common2.DialogFactory
import appsupport.PermissionStore
import com.pridalor.android.welnovel.ui.photopicker.PhotoPickerViewModel.PhotoAction
import com.pridalor.android.welnovel.ui.photopicker.components.PhotoPickerScreen
import com.pridalor.welnovel.design.system.WelnovelTheme
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import com.pridalor.ui.extentions.registerSinglePermissionLauncher
import com.pridalor.ui.extentions.requestMediaImagesPermission
import photopicker.PhotoPickerEvents
import java.io.File
import javax.inject.Inject

class PhotoPickerFragment : ComposeBaseFragment() {

    /**
     * Injected, so it must not be read before injection: a lateinit read too early throws
     * UninitializedPropertyAccessException. Used by both permission flows and also passed into the
     * screen.
     */
    @Inject
    lateinit var permissionHelper: PermissionStore

    private val viewModel: PhotoPickerViewModel by viewModels { viewModelFactory }

    /**
     * Holds the callback from the latest requestCameraPermission call, and each call overwrites
     * it. Only the most recent requester gets the launcher result, and it stays null until the
     * first request.
     */
    private var permissionCallback: ((Boolean) -> Unit)? = null

    // Register permission launcher in init
    private val cameraPermissionLauncher = registerSinglePermissionLauncher { isGranted ->
        permissionCallback?.invoke(isGranted)
        // A denial is recorded so that later requests go to the alert dialog instead of the system
        // prompt.
        if (!isGranted) {
            permissionHelper.setPermissionRequested(Manifest.permission.CAMERA)
        }
    }

    /**
     * Used by the settings button flow. A grant sends Initialize again so the screen reloads with
     * the new access, while a denial sends nothing.
     */
    private val settingsLauncher = registerSinglePermissionLauncher { isGranted ->
        if (isGranted) {
            viewModel.submitAction(PhotoAction.Initialize)
        }
    }

    /**
     * Built once on first use and then reused, so recompositions of the screen receive the same
     * event object.
     */
    private val interactor by lazy {
        object : PhotoPickerEvents {
            override val onCroppingDataChanged: (CroppingData) -> Unit = { imageCropData ->
                viewModel.submitAction(PhotoAction.OnCroppingDataChanged(imageCropData))
            }
            override val onTabChanged: (Int) -> Unit = { position: Int ->
                // The camera tab needs the camera permission first
                if (position == 1) {
                    // SelectTab is sent only on a grant, so with a denial the selected tab does
                    // not change.
                    requestCameraPermission { isGranted ->
                        if (isGranted) {
                            viewModel.submitAction(PhotoAction.SelectTab(position))
                        }
                    }
                } else {
                    viewModel.submitAction(PhotoAction.SelectTab(position))
                }
            }

            override val onImageSelected: (String) -> Unit = { imagePath: String ->
                viewModel.submitAction(PhotoAction.SelectImagePath(imagePath))
            }

            override val onRetakeClicked: () -> Unit = { viewModel.submitAction(PhotoAction.ShowCamera) }
            /**
             * Finishes without calling setResult, so the caller gets the activity's default
             * result, which is RESULT_CANCELED unless set earlier.
             */
            override val onCloseClicked: () -> Unit = { requireActivity().finish() }
            override val onRotateCameraClicked: () -> Unit =
                { viewModel.submitAction(PhotoAction.ToggleCamera) }
            override val onUsePhotoClicked: (String) -> Unit =
                { imagePath -> viewModel.submitAction(PhotoAction.OnCropPhoto(imagePath)) }
            override val onTryAgainClicked: () -> Unit =
                { viewModel.submitAction(PhotoAction.ReloadIfEmpty) }
            override val onImageCaptured: (File) -> Unit =
                { viewModel.submitAction(PhotoAction.OnImageCaptured(it.toUri())) }
            override val onSettingsClicked: () -> Unit = {
                this@PhotoPickerFragment.requestMediaImagesPermission(
                    permissionHelper.shouldShowRationale(),
                    settingsLauncher,
                    permissionHelper
                )
            }
        }
    }

    override val themedContent: @Composable () -> Unit = {
        WelnovelTheme {
            content()
        }
    }

    private fun requestCameraPermission(callback: (Boolean) -> Unit) {
        permissionCallback = callback
        // The alert appears only when the camera permission is denied and a denial was recorded
        // before. In that branch the stored callback is never invoked, so the tab stays where
        // it was.
        if (!permissionHelper.isPermissionRequested(Manifest.permission.CAMERA) && permissionHelper.hasPermission(Manifest.permission.CAMERA)) {
            DialogFactory.showAlertDialog(
                requireContext(),
                getString(R.string.permission_need),
                getString(R.string.camera_action_never_ask)
            )
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun finishWithResult(imageId: String, imageLocation: String) {
        // The result is set before finish so that it is delivered to the caller. The two extra
        // keys must match what the caller reads.
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("extra_image_id_result", imageId)
                putExtra("extra_image_location_result", imageLocation)
            })
        requireActivity().finish()
    }

    private fun handleEffect(effect: PhotoPickerViewModel.Effect) {
        // The two effect types are handled here. GoBackWithResult ends the activity, and CropPhoto
        // makes a thumbnail first and then sends it back to the view model.
        when (effect) {
            is PhotoPickerViewModel.Effect.GoBackWithResult -> {
                finishWithResult(effect.imageId, effect.imageLocation)
            }

            is PhotoPickerViewModel.Effect.CropPhoto -> {
                handleImageSaved(effect)
            }
        }
    }

    private fun handleImageSaved(effect: PhotoPickerViewModel.Effect.CropPhoto) {
        // Runs inside the effect collector, so the next effect is not handled until the thumbnail
        // call returns. UsePhoto carries the returned thumbnail path, not effect.photoPath.
        val path = ImageProcessor.createThumbnail(
            requireContext(),
            effect.photoPath,
            effect.imageCropSize,
            effect.croppingData
        )
        viewModel.submitAction(PhotoAction.UsePhoto(path))
    }


    @Composable
    override fun Render() {
        // Keyed on the view model, so collection starts once and restarts only if the instance
        // changes. It is cancelled when Render leaves composition, and effects emitted then are
        // not handled here.
        LaunchedEffect(viewModel) {
            viewModel.effects.collect { effect -> handleEffect(effect) }
        }
        PhotoPickerScreen(viewModel, interactor, permissionHelper)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including a return from system settings or from another app.
        viewModel.submitAction(PhotoAction.ReloadIfEmpty)
    }

    override fun bindView(view: View) {
        // Sends Initialize each time the view is bound.
        viewModel.submitAction(PhotoAction.Initialize)
    }

    companion object {
        fun create() = PhotoPickerFragment()
    }
}
