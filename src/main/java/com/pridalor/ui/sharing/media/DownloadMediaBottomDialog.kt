/*
 * Shows a bottom sheet that downloads the media described by the ShareMediaParameters in its
 * arguments. On first creation it checks storage permission on older Android versions. It may send
 * the user to the app store when the target package is missing. Otherwise it asks
 * DownloadMediaViewModel to download and collects downloadState. Progress updates the binding,
 * failure shows an error, and completion posts a fragment result before the sheet closes itself.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.pridalor.ui.sharing.media

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pridalor.core.extensions.lazyParcelableArgument
import com.pridalor.core.model.media.ShareMediaParameters
import com.pridalor.core.network.NetworkResult
import com.pridalor.ui.fragment.InjectableBottomSheet
import app.avatar2.IntegerDataBinding
import app.ui.common2.DialogFactory
import kotlinx.coroutines.launch
import app.repository.SealedState
import com.pridalor.core.extensions.isValidString
import app.ui.hasWriteStoragePermission
import app.ui.isPackageInstalled
import app.ui.openAppStore
import app.ui.showFragmentError
import app.ui.showFragmentToast

class DownloadMediaBottomDialog : InjectableBottomSheet() {

    companion object {
        /**
         * The bundle key "media_parameters" must match the key that mediaParameters reads.
         */
        fun newInstance(parameters: ShareMediaParameters): DownloadMediaBottomDialog {
            return DownloadMediaBottomDialog().apply {
                arguments = bundleOf("media_parameters" to parameters)
            }
        }
    }

    /**
     * This is null outside the view's lifetime, so requireBinding throws if the view is gone.
     */
    private var binding: IntegerDataBinding? = null

    /**
     * This must be assigned before viewModel is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: DownloadMediaViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DownloadMediaViewModel::class.java]
    }


    private val cancelable = false

    /**
     * If the argument is absent, ShareMediaParameters.getEMPTY() is used, whose url then decides
     * whether startDownload proceeds.
     */
    private val mediaParameters by lazyParcelableArgument(
        "media_parameters",
        ShareMediaParameters.getEMPTY()
    )

    /**
     * This is registered as a property initializer so it exists before the fragment is created. If
     * permission is granted the download starts; if it is denied, a dialog is shown and the sheet
     * closes when that dialog is dismissed.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                startDownload()
            } else {
                DialogFactory.showOnDismissDialog(requireContext()) {
                    dismiss()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = IntegerDataBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().lifecycleOwner = viewLifecycleOwner
        // After recreation the ViewModel survives, so this only reattaches the collector instead
        // of launching a second download.
        if (savedInstanceState == null) {
            checkPermissionAndDownload()
        } else {
            observeDownloadProgress()
        }
    }

    private fun requireBinding(): IntegerDataBinding {
        return binding!!
    }

    private fun startDownload() {
        if (mediaParameters.url.isValidString()) {
            // When a non-blank package name is not installed, the store page opens and the method
            // returns without downloading.
            mediaParameters.packageName.takeIf { it.isValidString() }?.let {
                if (!requireContext().isPackageInstalled(it)) {
                    activity?.openAppStore(it)
                    dismiss()
                    return
                }
            }

            // messageKey is not passed, so the view model receives its default null.
            viewModel.downloadMedia(
                downloadUrl = mediaParameters.url,
                mediaDownloadType = SealedState.Idle.instance,
                contentType = mediaParameters.contentType,
                extension = mediaParameters.extension
            )
            // Because downloadState is a StateFlow, the collector first receives the current
            // value, then later updates.
            observeDownloadProgress()
        } else {
            showFragmentToast(null)
            dismiss()
        }
    }

    private fun checkPermissionAndDownload() {
        // From Android Q on, no WRITE_EXTERNAL_STORAGE check is made; below it, a missing grant
        // goes through permissionLauncher, which calls startDownload on success.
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

    private fun observeDownloadProgress() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED, stops when it drops
            // below that, and restarts on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.downloadState.collect {
                    when (it) {
                        is NetworkResult.Progress -> {
                            // For example, a Progress of 40 pushes 40 into the binding's integer
                            // value.
                            requireBinding().setIntegerValue(it.percent)
                        }

                        is NetworkResult.Fail -> {
                            showFragmentError(it.error)
                            dismiss()
                        }

                        is NetworkResult.Finished -> {
                            // A parent listening on the key "DownloadMediaBottomDialog" gets the
                            // file URI as a string, plus the message key and package name from the
                            // arguments.
                            setFragmentResult(
                                "DownloadMediaBottomDialog", bundleOf(
                                    "file_uri" to it.uri.toString(),
                                    "message_key" to mediaParameters.messageKey,
                                    "package_name" to mediaParameters.packageName
                                )
                            )
                            dismiss()
                        }

                        NetworkResult.Idle.INSTANCE -> {
                            // Nothing to do while idle
                        }
                    }
                }
            }
        }
    }

    /**
     * With cancelable false, a touch outside the sheet never closes it.
     */
    override fun isCanceledOnTouchOutside(): Boolean = cancelable

}
