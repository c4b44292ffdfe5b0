package co.pridalor.android.features.onboarding.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import app.camera.CameraController
import co.pridalor.android.R
import co.pridalor.android.features.onboarding.OnboardingViewModel
import co.pridalor.commoncamera.models.PhotoOptions
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import app.core.ImageProcessor
import menu.tint
import app.ui.showFragmentError

class OnboardingProfileFragment : ComposeBaseFragment() {

    /**
     * Scoped to the activity, so the profile path is shared with the other onboarding screens.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels { viewModelFactory }
    private val cameraHelperWrapper: CameraController by lazy {
        CameraController()
    }

    /** Lets the user pick a profile photo, scales it and stores its path in the view model. */
    private fun openPhotoPicker(useFront: Boolean) {
        // canSelectImage, canSelectVideo, canTakePhoto, canSelectLibrary, cropImage, cropSquare,
        // isSingleSelection (single select), selectedItems, canRecordVideo,
        // shouldDisableCropBottomActions, toolbarTitleResId, selfieCamera (the front camera)
        val photoOptions = PhotoOptions(true, false, true, true, true, true, true, emptyList(), false, false, R.string.toolbarTitle, useFront)
        // Only the first returned item is used. If scaling fails,
        // the error is shown and the stored profile path stays as it was.
        cameraHelperWrapper.takePhoto(photoOptions) { list ->
            val path = list.firstOrNull()
            path?.path?.let { imagePath ->
                val processedPath = ImageProcessor.scaleInviteImage(requireContext(), imagePath) { e ->
                    showFragmentError(e)
                }
                if (processedPath != null) {
                    onboardingViewModel.updatePicturePath(processedPath)
                }
            }
        }
    }

    @Composable
    override fun Render() {
        IRLTheme {
            // The permission callback opens the picker on the front camera.
            OnboardingPhotoContent(onboardingViewModel.onboardingStateFlow, onClick = {
                openPhotoPicker(true)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu is never called and the Skip item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.onboarding_permissions_menu, menu)

        menu.findItem(R.id.actionSkip).tint(requireContext(), R.color.irl_ocean_500)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Skipping drops any chosen picture. The item still goes to super, and its result is
        // returned.
        if (item.itemId == R.id.actionSkip) {
            onboardingViewModel.clearPicturePath()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun bindView(view: View) {
        cameraHelperWrapper.attachFragment(childFragmentManager)
    }
}
