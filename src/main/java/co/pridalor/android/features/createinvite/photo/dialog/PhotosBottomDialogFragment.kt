/*
 * Shows a bottom sheet where the user picks an image from suggested URLs, recent device photos or
 * a full photo flow, and returns the choice to the parent as a fragment result under the request
 * key "PhotosBottomDialogFragment". Suggestions come from the "AGR_SUGGESTIONS" argument when one
 * is given, and otherwise from the view model's suggestions stream. Recent photos load only after
 * the camera controller's permission callback passes its result to the view model. The order
 * matters: onCreateView sets the view model, onViewCreated attaches the controller and starts
 * observing, and onStart then requests permission.
 */
package co.pridalor.android.features.createinvite.photo.dialog

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.camera.CameraController
import co.pridalor.android.R
import co.pridalor.commoncamera.models.PhotoOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridalor.android.core.ui.extensions.collectLatestWhenCreated
import com.pridalor.core.repository.Status
import app.databinding.PhotosBottomDialogBinding
import app.device.ShareFileHelper
import app.core.DisplayUtils
import app.ui.items.UrlItem
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import picker.RenderingOption
import selection.SelectionListener
import suggestion.toSuggestionUrls

class PhotosBottomDialogFragment : BottomSheetDialogFragment(), SelectionListener {

    companion object {

        /**
         * Arguments are set only for a non-null array, so passing null makes loadSuggestion fall
         * back to the view model.
         */
        fun newInstance(suggestions: Array<String>?): PhotosBottomDialogFragment {
            return PhotosBottomDialogFragment().apply {
                if (suggestions != null) {
                    val args = Bundle()
                    args.putStringArray("AGR_SUGGESTIONS", suggestions)
                    arguments = args
                }
            }
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var uriHelper: ShareFileHelper

    private lateinit var viewModel: PhotosBottomDialogViewModel
    private lateinit var binding: PhotosBottomDialogBinding
    private val cameraHelperWrapper by lazy { CameraController() }

    /**
     * Each adapter stays null until its first data arrives and is then reused, so its RecyclerView
     * is set up only once.
     */
    private var mediaAdapter: RenderingOption? = null
    private var suggestionsAdapter: RenderingOption? = null

    /**
     * The first call creates the adapter and a horizontal layout on photosRecyclerView, and later
     * calls only submit the new list; for example, two strings become two UrlItems.
     */
    private fun showSuggestions(context: Context, suggestions: Array<String>) {
        val urls = suggestions.map { UrlItem(it) }
        if (suggestionsAdapter == null) {
            suggestionsAdapter = RenderingOption(context, this)

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.photosRecyclerView.layoutManager = layoutManager
            binding.photosRecyclerView.adapter = suggestionsAdapter
        }
        suggestionsAdapter?.submitData(urls)
    }

    private fun loadSuggestion() {
        when (val suggestions = arguments?.getStringArray("AGR_SUGGESTIONS")) {
            null -> {
                // The stream is collected against the view lifecycle, and only SUCCESS results
                // with non-null data are rendered, so loading or failed states leave the list as
                // it was.
                viewModel.suggestions.collectLatestWhenCreated(viewLifecycleOwner) {
                    if (Status.SUCCESS == it.status) {
                        it.data?.let { data ->
                            requireContext().let { context ->
                                showSuggestions(context, data.toSuggestionUrls())
                            }
                        }
                    }
                }
            }
            else -> {
                requireContext().let { context ->
                    showSuggestions(context, suggestions)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.IRL_BottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated unattached, and its root is returned to the fragment framework.
        binding = DataBindingUtil.inflate<PhotosBottomDialogBinding>(
            inflater,
            R.layout.fragment_photos_bottom_dialog,
            null,
            false
        )
        activity?.let {
            // The view model comes from the host activity's provider, so it outlives this sheet
            // and survives its recreation.
            viewModel = ViewModelProvider(it, viewModelFactory)[PhotosBottomDialogViewModel::class.java]
        }
        binding.setViewModel(viewModel)
        // Exposes this fragment to the layout's bindings.
        binding.setFragment(this@PhotosBottomDialogFragment)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Wait briefly before requesting permissions.
        lifecycleScope.launch {
            delay(500)
            // onStart runs each time the sheet becomes visible, so the permission request and the
            // load are repeated each time.
            cameraHelperWrapper.requestPermission {
                DisplayUtils.hideKeyboard(activity)
                viewModel.loadIfPermitted(true, it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must happen before onStart calls requestPermission or the user calls
        // viewAllRecentPhotos.
        cameraHelperWrapper.attachFragment(childFragmentManager)

        loadSuggestion()
        viewModel.recentPhotos.observe(viewLifecycleOwner) {
            context?.let { context ->
                if (mediaAdapter == null) {
                    // The true third argument is the only difference from the suggestions adapter.
                    mediaAdapter = RenderingOption(context, this, true)
                    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    binding.albumsRecyclerView.layoutManager = layoutManager
                    binding.albumsRecyclerView.adapter = mediaAdapter
                }
                mediaAdapter?.submitData(it)
            }
        }
    }

    override fun onUriSelected(uri: Uri) {
        // The URI is copied to a temporary file and that path is returned; if the copy yields
        // null, nothing is delivered and the sheet stays open.
        uriHelper.copyExternalUriToTempFile(uri)?.let {
            deliverResult(it.path)
        }
    }

    public fun viewAllRecentPhotos() {
        // The library only, cropped; the other options keep their defaults.
        val options = PhotoOptions(true, false, false, true, true, false, true, emptyList(), false, false, R.string.toolbarTitle, false)
        cameraHelperWrapper.takePhoto(options) {
            // Only the first returned image is used; an empty list delivers nothing.
            it.firstOrNull()?.let { image ->
                deliverResult(image.path)
            }
        }
    }

    private fun deliverResult(path: String) {
        // The path is wrapped as PhotoSelected under "MEDIA_RESULT", which is the same key the URL
        // path uses, so the parent tells the two apart by result type.
        setFragmentResult(
            "PhotosBottomDialogFragment",
            bundleOf("MEDIA_RESULT" to PhotoSelectedResult.PhotoSelected(path))
        )
        // The allowing-state-loss variant avoids an exception when the result arrives after the
        // fragment's state has been saved.
        dismissAllowingStateLoss()
    }

    /**
     * A suggestion URL is returned as is, without being copied to a file.
     */
    override fun onUrlSelected(url: String) {
        setFragmentResult(
            "PhotosBottomDialogFragment",
            bundleOf("MEDIA_RESULT" to PhotoSelectedResult.PhotoUrlSelected(url))
        )
        dismissAllowingStateLoss()
    }
}
