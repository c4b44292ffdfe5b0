/*
 * Drives a photo picking screen with a gallery tab and a camera tab. Each action goes through
 * handleAction to a private handler, and the handler replaces the single State held in a StateFlow
 * with an edited copy. One-off requests to crop a photo or to leave the screen with a result go
 * out on a separate SharedFlow of effects. Gallery paths come from the string fetcher. UsePhoto
 * uploads the cropped path and, on success, emits the result effect. Handlers tied to one mode
 * check the current PhotoScreenMode first.
 */
package com.pridalor.android.welnovel.ui.photopicker

import android.net.Uri
import com.pridalor.android.core.ui.base.BaseViewModel
import com.pridalor.android.welnovel.data.usecase.UploadImageUseCase
import com.pridalor.android.welnovel.ui.photopicker.PhotoPickerViewModel.PhotoScreenMode.CameraPicker
import com.pridalor.android.welnovel.ui.photopicker.PhotoPickerViewModel.PhotoScreenMode.GalleryPicker
import com.pridalor.core.repository.BadRequestException
import app.core.CroppingData
import dispatchers.DispatcherProvider
import app.fetch.StringListFetcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class PhotoPickerViewModel(
    private val imageProviderRepository: StringListFetcher,
    private val uploadImageUseCase: UploadImageUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<PhotoPickerViewModel.PhotoAction, PhotoPickerViewModel.Effect, PhotoPickerViewModel.State>() {

    /**
     * Created with no replay or buffer, so an effect emitted while nobody collects is lost rather
     * than queued.
     */
    private val _effects: MutableSharedFlow<Effect> = MutableSharedFlow()
    private val _state: MutableStateFlow<State> = MutableStateFlow(State())
    override val state: StateFlow<State> = _state.asStateFlow()

    override val effects: SharedFlow<Effect>
        get() = _effects

    /**
     * Used as an expression, so every sealed PhotoAction case has to appear here.
     */
    override suspend fun handleAction(action: PhotoAction) = when (action) {
        is PhotoAction.Initialize -> initialize()
        PhotoAction.ReloadIfEmpty -> reloadIfEmpty()
        is PhotoAction.SelectTab -> selectTab(action)
        is PhotoAction.SelectImagePath -> selectImagePath(action)
        is PhotoAction.UsePhoto -> usePhoto(action)
        is PhotoAction.OnImageCaptured -> onImageCaptured(action)
        PhotoAction.ShowCamera -> showCamera()
        PhotoAction.ToggleCamera -> toggleCamera()
        is PhotoAction.OnCroppingDataChanged -> onCroppingDataChanged(action)
        is PhotoAction.OnCropPhoto -> onCropPhoto(action)
        // SwitchCamera runs the same handler as ShowCamera, resetting the capture to Default
        // without flipping isBackCamera.
        PhotoAction.SwitchCamera -> showCamera()
    }

    /**
     * The body is empty, so any error handed here leaves state and effects unchanged.
     */
    override suspend fun handleError(action: PhotoAction, error: Throwable) {}

    /**
     * Replaces whatever mode is current, including camera, with a fresh gallery whose first path
     * is preselected; an empty list leaves selectedImagePath null.
     */
    private suspend fun initialize() {
        withContext(dispatcherProvider.background()) {
            val paths = imageProviderRepository.fetchStrings()
            _state.emit(
                _state.value.copy(
                    photoScreenMode = GalleryPicker(
                        imagePaths = paths,
                        selectedImagePath = paths.firstOrNull()
                    )
                )
            )
        }
    }

    /**
     * The default GalleryPicker has null imagePaths, so the first call after construction fetches;
     * an already loaded, non-empty list is kept.
     */
    private suspend fun reloadIfEmpty() {
        with(_state.value.photoScreenMode) {
            // with is inline, so this return leaves reloadIfEmpty without touching state when the
            // camera tab is showing.
            if (this !is GalleryPicker) return
            if (imagePaths.isNullOrEmpty()) initialize()
        }
    }

    /**
     * In camera mode the mode moves to CapturedState with the new URI; in gallery mode the mode is
     * kept, but croppingData is still cleared.
     */
    private fun onImageCaptured(action: PhotoAction.OnImageCaptured) {
        val photoScreenMode = _state.value.photoScreenMode.let { screenMode ->
            if (screenMode !is CameraPicker) return@let screenMode

            screenMode.copy(cameraPickerState = CameraPickerState.CapturedState(action.imageUri))
        }

        _state.value = _state.value.copy(photoScreenMode = photoScreenMode, croppingData = null)
    }

    /**
     * Returns a captured camera view to Default and clears error and croppingData; outside camera
     * mode only those two fields change.
     */
    private suspend fun showCamera() {
        val photoScreenMode = _state.value.photoScreenMode.let { screenMode ->
            if (screenMode !is CameraPicker) return@let screenMode

            screenMode.copy(cameraPickerState = CameraPickerState.Default)
        }
        _state.emit(
            _state.value.copy(
                photoScreenMode = photoScreenMode,
                error = null,
                croppingData = null
            )
        )
    }

    private fun toggleCamera() {
        val photoScreenMode = _state.value.photoScreenMode.let { screenMode ->
            if (screenMode !is CameraPicker) return

            return@let screenMode.copy(isBackCamera = !screenMode.isBackCamera)
        }
        _state.value = _state.value.copy(photoScreenMode = photoScreenMode)
    }

    private suspend fun onCroppingDataChanged(action: PhotoAction.OnCroppingDataChanged) {
        _state.emit(_state.value.copy(croppingData = action.data))
    }

    /**
     * isLoading and croppedPath are set before the upload so observers see the busy state during
     * the background call.
     */
    private suspend fun usePhoto(action: PhotoAction.UsePhoto) {
        _state.value =
            _state.value.copy(isLoading = true, croppedPath = action.croppedPath)

        val result = withContext(dispatcherProvider.background()) {
            uploadImageUseCase.uploadImage(action.croppedPath)
        }

        // On success croppedPath stays set and the effect carries both the uploaded id and the
        // local cropped path.
        result.onSuccess { uploadedId ->
            _state.value = _state.value.copy(isLoading = false)
            _effects.emit(Effect.GoBackWithResult(uploadedId, action.croppedPath))
        }.onFailure { ex ->
            val error = when (ex) {
                is BadRequestException -> Error.NoError
                else -> Error.GeneralError(ex)
            }
            _state.value = _state.value.copy(
                isLoading = false,
                croppedPath = null,
                error = error
            )
        }
    }

    private suspend fun onCropPhoto(action: PhotoAction.OnCropPhoto) {
        // Sends the latest croppingData, which is null after a new selection, a capture or
        // ShowCamera.
        _effects.emit(Effect.CropPhoto(action.path, _state.value.croppingData))
    }

    private suspend fun selectImagePath(action: PhotoAction.SelectImagePath) {
        val photoScreenMode = _state.value.photoScreenMode.let { screenMode ->
            if (screenMode !is GalleryPicker) return
            screenMode.copy(selectedImagePath = action.imagePath)
        }

        _state.emit(
            _state.value.copy(
                photoScreenMode = photoScreenMode,
                error = null,
                croppingData = null
            )
        )
    }

    /**
     * Tab 0 always refetches paths and reselects the first one; tab 1 builds a fresh CameraPicker,
     * so a captured image and front-camera choice are discarded. Neither branch clears
     * croppingData.
     */
    private suspend fun selectTab(action: PhotoAction.SelectTab) {
        _state.emit(
            when (action.tabPosition) {
                // gallery tab
                0 -> {
                    val images = imageProviderRepository.fetchStrings()
                    _state.value.copy(
                        photoScreenMode = GalleryPicker(images, images.firstOrNull()),
                        error = null
                    )
                }
                // camera tab
                1 -> {
                    _state.value.copy(photoScreenMode = CameraPicker(), error = null)
                }
                else -> error("Unsupported tab position ${action.tabPosition}")
            }
        )
    }

    sealed class PhotoAction {
        object Initialize : PhotoAction()
        object ReloadIfEmpty : PhotoAction()
        data class OnCropPhoto(val path: String) : PhotoAction()
        data class OnCroppingDataChanged(val data: CroppingData) :
            PhotoAction()

        data class OnImageCaptured(val imageUri: Uri) : PhotoAction()
        data class SelectTab(val tabPosition: Int) : PhotoAction()
        object SwitchCamera : PhotoAction()
        object ToggleCamera : PhotoAction()
        object ShowCamera : PhotoAction()
        data class SelectImagePath(val imagePath: String) : PhotoAction()
        data class UsePhoto(val croppedPath: String) : PhotoAction()
    }

    sealed class Effect {
        data class GoBackWithResult(val imageId: String, val imageLocation: String) : Effect()
        /**
         * onCropPhoto never passes imageCropSize, so every crop effect it emits uses the default.
         */
        data class CropPhoto(
            val photoPath: String,
            val croppingData: CroppingData?,
            val imageCropSize: Int = 500
        ) : Effect()
    }

    sealed class Error {
        object NoError : Error()
        data class GeneralError(val exception: Throwable) : Error()
    }

    sealed class CameraPickerState {
        object Default : CameraPickerState()
        data class CapturedState(val imageUri: Uri) : CameraPickerState()
    }

    /**
     * selectedTab is 0 for the gallery and 1 for the camera, the same positions selectTab accepts.
     */
    sealed class PhotoScreenMode(val selectedTab: Int) {
        data class GalleryPicker(
            val imagePaths: List<String>? = null,
            val selectedImagePath: String? = null
        ) : PhotoScreenMode(0)

        data class CameraPicker(
            val cameraPickerState: CameraPickerState = CameraPickerState.Default,
            val isBackCamera: Boolean = true
        ) : PhotoScreenMode(1)
    }

    /**
     * The default mode is an unloaded gallery, which is what lets reloadIfEmpty trigger the first
     * fetch.
     */
    data class State(
        val photoScreenMode: PhotoScreenMode = GalleryPicker(),
        val isLoading: Boolean = false,
        val croppedPath: String? = null,
        val error: Error? = null,
        val croppingData: CroppingData? = null
    )
}
