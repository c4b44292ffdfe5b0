/*
 * Shows a bottom sheet that saves the media at the URL in its ShareMediaParameters argument, then
 * closes itself. onViewCreated calls checkPermissionAndSave. That starts at once on Android 10 and
 * later, or when write-storage access is already granted, and otherwise asks for the permission; a
 * denial shows a dialog that dismisses the sheet. startDownload checks the URL, asks
 * SaveToGalleryViewModel to save it, and collects downloadState. Progress updates the badge, and a
 * finish or a failure closes the sheet. binding is shared state that is valid only while the view
 * exists.
 */
package co.pridalor.android.features.chat.media.save

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.pridalor.android.R
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.extensions.lazyParcelableArgument
import com.pridalor.core.model.media.ShareMediaParameters
import com.pridalor.core.network.NetworkResult
import com.pridalor.ui.fragment.InjectableBottomSheet
import app.databinding.SaveToGalleryDialogBinding
import app.ui.common2.DialogFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.hasWriteStoragePermission
import app.ui.showFragmentError

class SaveToGalleryBottomDialog : InjectableBottomSheet() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this dialog and created lazily, so viewModelFactory must already be injected
     * before the first use.
     */
    private val viewModel: SaveToGalleryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SaveToGalleryViewModel::class.java)
    }

    /**
     * Falls back to ShareMediaParameters.getEMPTY() when the argument is absent.
     */
    private val parameters: ShareMediaParameters
            by lazyParcelableArgument(BUNDLE_KEY_MEDIA_PARAMETERS, ShareMediaParameters.getEMPTY())

    /**
     * Set in onCreateView and cleared in onDestroyView. The !! dereferences assume they run only
     * in between.
     */
    private var binding: SaveToGalleryDialogBinding? = null

    private var fullScreen: Boolean = false

    /**
     * Registered in a property initializer, because the Activity Result API requires registration
     * before the fragment is created. The callback gets the user's grant decision.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted.not()) {
                DialogFactory.showOnDismissDialog(requireContext()) {
                    dismiss()
                }
            } else {
                startDownload()
            }
        }

    private fun startDownload() {
        // An invalid URL shows an error and closes the sheet without calling the view model.
        if (parameters.url.isValidCharSequence()) {
            viewModel.save(parameters.url)
            // Collection starts after save is requested. Because downloadState is a StateFlow, the
            // collector still receives the latest state on subscribe.
            listenToDownloadProgress()
        } else {
            showFragmentError()
            dismiss()
        }
    }

    /**
     * Starts the download on API 29+ or when WRITE_EXTERNAL_STORAGE is granted.
     * Ask for permission otherwise.
     */
    private fun checkPermissionAndSave() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startDownload()
        } else {
            if (requireContext().hasWriteStoragePermission()) {
                startDownload()
            } else {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL, R.style.IRL_BottomSheet
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SaveToGalleryDialogBinding.inflate(
            inflater, container, false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        // The reference is dropped before super so nothing holds the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets binding expressions observe lifecycle-aware data against the view's lifecycle
        // rather than the fragment's.
        binding!!.setLifecycleOwner(viewLifecycleOwner)

        // Download
        checkPermissionAndSave()
    }

    private fun listenToDownloadProgress() {
        // repeatOnLifecycle cancels collection when the fragment drops below STARTED and restarts
        // it on return, receiving the current state again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.downloadState.collect { state ->
                    when (state) {
                        is NetworkResult.Progress -> {
                            // The percent from each Progress emission is bound as the badge count.
                            binding!!.setBadgeCount(state.percent)
                        }
                        is NetworkResult.Finished -> {
                            dismiss()
                        }
                        is NetworkResult.Fail -> {
                            showFragmentError(state.error)
                            dismiss()
                        }
                        // Idle is the resting state, so nothing is shown.
                        NetworkResult.Idle.INSTANCE -> Unit
                    }
                }
            }
        }
    }

    /**
     * Touches outside cancel the sheet only while fullScreen is true.
     */
    override fun isCanceledOnTouchOutside(): Boolean {
        return fullScreen
    }

    companion object {
        fun newInstance(parameters: ShareMediaParameters): SaveToGalleryBottomDialog {
            return SaveToGalleryBottomDialog().apply {
                arguments = Bundle().apply {
                    // Stored under the same key that the parameters delegate reads back.
                    putParcelable(BUNDLE_KEY_MEDIA_PARAMETERS, parameters)
                }
            }
        }

        private const val BUNDLE_KEY_MEDIA_PARAMETERS = "media_parameters"
    }
}
