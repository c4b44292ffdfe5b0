/*
 * Shows a carousel of picked media with a caption field, passes user actions to an activity-scoped
 * PreviewMediaViewModel and redraws itself from that view model's state. The carousel listener
 * turns item taps and removals into actions, and "add more" opens the camera picker. Collecting
 * state scrolls to the selected item, syncs the caption, sets the corner shape and submits the
 * display list, and a negative selected index closes the activity. Sending shows a loader and
 * finishes the activity with RESULT_OK once the send LiveData emits.
 */
package co.pridalor.android.features.chat.media

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.camera.CameraController
import carousel.CarouselActionListener
import carousel.CarouselAdapter
import com.pridalor.android.core.ui.extensions.collectWhenCreated
import com.pridalor.android.core.ui.extensions.collectWhenStarted
import com.pridalor.core.widget.RoundedParent
import com.pridalor.ui.extentions.hideKeyboard
import com.pridalor.ui.fragment.InjectableFragment
import ui.common.setDebouncedClickListener
import ui.common.submitData
import app.databinding.CarouselPreviewBinding
import kotlinx.coroutines.launch
import carousel.CarouselItemModel
import carousel.isPortrait
import app.social.DataItem

class CarouselPreviewMediaFragment : InjectableFragment() {
    private var _binding: CarouselPreviewBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: CarouselAdapter
    private val cameraHelperWrapper: CameraController by lazy { CameraController() }

    /**
     * Scoped to the host activity, so the view model and its state outlive this fragment's view.
     */
    private val viewModel: PreviewMediaViewModel by lazy {
        ViewModelProvider(requireActivity(), baseViewModelFactory).get(PreviewMediaViewModel::class.java)
    }

    private val mListener =
        object : CarouselActionListener {

            override fun onItemSelected(item: CarouselItemModel) {
                viewModel.submitAction(PreviewMediaViewModel.PreviewAction.ItemSelected(item))
            }

            override fun onItemRemoved(item: CarouselItemModel) {
                viewModel.submitAction(PreviewMediaViewModel.PreviewAction.ItemRemoved(item))
            }

            override fun onClickAddMore() {
                // Tied to the view lifecycle, so the picker coroutine is cancelled if the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    cameraHelperWrapper.takePhoto(
                        viewModel.getPhotoOption(),
                    ) { results ->
                        if (results.isNotEmpty()) {
                            viewModel.setMediaResults(results.toTypedArray())
                        } else {
                            // nothing picked: close the preview
                            activity?.finish()
                        }
                    }
                }
            }
        }

    private fun observeEffects() {
        viewModel.actionEffects.collectWhenCreated(viewLifecycleOwner) { action ->
            if (action == PreviewMediaViewModel.Effect.ShowHeader) {
                // The ShowHeader effect only dismisses the keyboard opened from the caption field.
                binding.captionInput.hideKeyboard()
            }
        }
    }

    private fun onClickSend() {
        showLoading()
        // The observer is bound to viewLifecycleOwner, so a send still in progress after the view
        // is gone triggers no finish.
        viewModel.sendChat().observe(viewLifecycleOwner) {
            hideLoading()
            // return result to previous activity
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    /**
     * Landscape media gets only its top corners rounded, and portrait media gets all four. Any
     * other item type returns null and leaves the corners unchanged. The root view must be a
     * RoundedParent, or the cast throws.
     */
    private fun applyRoundedCorners(item: DataItem?) =
        (item as? CarouselItemModel)?.let {
            (view as RoundedParent).setRoundedCorners(
                if (!it.media.isPortrait()) {
                    RoundedParent.Corner.getTopCorners().filterIsInstance<RoundedParent.Corner>()
                } else {
                    RoundedParent.Corner.getAllCorners().filterIsInstance<RoundedParent.Corner>()
                },
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = CarouselPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views while the fragment instance may live on.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any takePhoto call from the add-more button.
        cameraHelperWrapper.attachFragment(childFragmentManager)
        adapter = CarouselAdapter(requireContext(), mListener)
        binding.mediaList.adapter = adapter
        binding.sendButton.setDebouncedClickListener {
            onClickSend()
        }
        binding.captionInput.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                    // Every keystroke submits the whole current text, not just the changed range.
                    viewModel.submitAction(PreviewMediaViewModel.PreviewAction.CommentChanged(p0.toString()))
                }
            },
        )
        viewModel.state.collectWhenStarted(viewLifecycleOwner) { state ->
            if (state.selectedIndex < 0) {
                activity?.finish()
            } else {
                binding.mediaList.scrollToPosition(state.selectedIndex)
                val container = state.selectedItem as? CarouselItemModel
                val caption = container?.comment ?: ""
                // setText would fire onTextChanged and resubmit the same comment while moving the
                // cursor. For example, if the user types "hi", the state returns "hi", the texts
                // match, and nothing is reset. Selecting another item with caption "" replaces the
                // field.
                if (binding.captionInput.text.toString() != caption) {
                    binding.captionInput.setText(caption)
                }
                applyRoundedCorners(state.selectedItem)
                // The list is submitted after the scroll call, and both run on every state
                // emission.
                adapter.submitData(state.displayItems)
            }
        }
        observeEffects()
    }

    companion object {
        /**
         * Takes no arguments, because all data comes from the shared view model.
         */
        fun create() = CarouselPreviewMediaFragment()
    }
}
