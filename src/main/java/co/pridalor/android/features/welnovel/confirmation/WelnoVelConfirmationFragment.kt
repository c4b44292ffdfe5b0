/*
 * Shows a bottom sheet that previews a template with the user's text or image input and lets the
 * user edit the text, go back, share or send it. onViewCreated sends LoadTemplate to the view
 * model, then collects its state (loading flag, preview image, content type) and its one-shot
 * effects, which either post the chosen media to the parent, close through the parent view model
 * or open a share dialog. The card keeps the template's aspect ratio and shrinks when the keyboard
 * opens or the input grows. bottomOffset, keyboardHeight, extraPadding and previewImageMargin are
 * summed by cardHeightTotal and compared with the screen height. The keyboard listener is attached
 * only after the first layout, so that bottomOffset has been measured.
 */
package co.pridalor.android.features.welnovel.confirmation

import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import animation.animate
import ui.common.setDebouncedClickListener
import co.pridalor.android.R
import co.pridalor.android.features.welnovel.bottomsheet.WelnoVelBottomSheetViewModel
import co.pridalor.android.features.welnovel.bottomsheet.WelnoVelSelectedScope
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.android.welnovel.data.entity.WelnoVelMedia
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.android.welnovel.data.entity.WelnovelInput
import com.pridalor.android.welnovel.ui.view.InputMessageView
import com.pridalor.core.domain.entity.ImageResource
import com.pridalor.core.domain.entity.MediaSize
import com.pridalor.core.extensions.lazyParcelableArgument
import com.pridalor.core.extensions.parentFragmentViewModels
import com.pridalor.core.ui.extensions.TransformationType
import com.pridalor.core.ui.extensions.loadResource
import com.pridalor.ui.extentions.fadeIn
import com.pridalor.ui.extentions.fadeOut
import com.pridalor.ui.fragment.InjectableBottomSheet
import com.pridalor.ui.widget.IconTitleSubtitleView
import com.pridalor.ui.widget.multistatelayout.interactivestate.default_.DefaultErrorInteractiveStateView
import app.databinding.WelnovelConfirmationBinding
import dialogs.ShareMediaDialogProvider
import app.core.DisplayUtils
import keyboard.KeyboardListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sharing.shareFile
import app.ui.common2.showSheetFromFragment
import javax.inject.Inject

class WelnoVelConfirmationFragment : InjectableBottomSheet() {

    companion object {

        /**
         * The argument keys must match the ones read back by the lazy delegates and onViewCreated;
         * the template is stored under "me_mix_template_key".
         */
        fun newInstance(
            welnoVelTemplate: WelnoVelTemplate,
            welnovelInput: WelnovelInput,
            welnoVelSelectedScope: WelnoVelSelectedScope
        ): WelnoVelConfirmationFragment {
            return WelnoVelConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("me_mix_template_key", welnoVelTemplate)
                    putParcelable("selected_scope", welnoVelSelectedScope)
                    putParcelable("welnovel_input_key", welnovelInput)
                }
            }
        }
    }

    @Inject
    lateinit var shareMediaDialogProvider: ShareMediaDialogProvider

    /**
     * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)
    private val viewModel: WelnoVelConfirmationViewModel by viewModels { baseViewModelFactory }
    private val parentViewModel: WelnoVelBottomSheetViewModel by parentFragmentViewModels { baseViewModelFactory }

    private var _binding: WelnovelConfirmationBinding? = null
    private var keyboardObserver: KeyboardListener? = null

    /**
     * The size last applied to the card, passed to the image loader so the preview is loaded at
     * the card's size; null until applyDefaultSize first runs in initViews.
     */
    private var mediaSize: MediaSize? = null
    /**
     * Root height minus input view height, measured once after the first layout and used in
     * cardHeightTotal.
     */
    private var bottomOffset: Int = 0
    private var keyboardHeight: Int = 0
    /**
     * Running sum of the height changes reported by the input view as its text wraps onto more or
     * fewer lines.
     */
    private var extraPadding = 0

    /**
     * If the argument is missing, falls back to WelnoVelTemplate.EMPTY.
     */
    private val template: WelnoVelTemplate by lazyParcelableArgument("me_mix_template_key", WelnoVelTemplate.EMPTY)
    private val selectedScope: WelnoVelSelectedScope by lazyParcelableArgument(
        "selected_scope",
        WelnoVelSelectedScope.ChatScopeWelnoVel.instance
    )

    /**
     * Screen width minus the margin on both sides, e.g. 1080 px wide with a 24 px margin gives
     * 1032.
     */
    private val previewImageWidth: Int by lazy {
        resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.preview_image_margin) * 2
    }

    /**
     * The default card size, built from the preview width and the template's aspect ratio.
     */
    private val imageAspectRatioSize: MediaSize by lazy {
        MediaSize(previewImageWidth, template.size.aspectRatio)
    }

    private val previewImageMargin: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.confirmation_image_margin)
    }

    /**
     * Screen height; the card is shrunk only when cardHeightTotal exceeds this value.
     */
    private val minCardHeight = DisplayUtils.getScreenHeight()

    private val errorStateViewState by lazy {
        DefaultErrorInteractiveStateView.State(
            IconTitleSubtitleView.State(
                getString(R.string.error_title),
                getString(R.string.error_description),
                null,
                R.color.welnovel_comet_700,
                R.color.welnovel_comet_400
            ),
            R.string.error_retry
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is cloned with the WelnoVel style, so this layout takes that theme whatever
        // the host activity uses.
        _binding = WelnovelConfirmationBinding.inflate(inflater.cloneInContext(ContextThemeWrapper(activity, R.style.WelnoVel)))
        return binding.root
    }

    override fun onDestroyView() {
        // The keyboard listener is released before the binding is cleared, because its callback
        // reads the binding.
        keyboardObserver?.release()
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an input argument, an empty text input is used.
        val welnovelInput = arguments?.getParcelable<WelnovelInput>("welnovel_input_key") ?: WelnovelInput.Text("")
        viewModel.submitAction(WelnoVelConfirmationEvent.LoadTemplate(template, welnovelInput))

        // Registered on the child fragment manager and tied to this fragment's lifecycle; the
        // result bundle is read by onDownloadResult.
        childFragmentManager.setFragmentResultListener("DownloadMediaBottomDialog", this, ::onDownloadResult)

        observeViewState()
        observeEffects()
        initViews(welnovelInput)
    }

    private fun initViews(welnovelInput: WelnovelInput) {
        binding.apply {
            backButton.setDebouncedClickListener {
                viewModel.submitAction(WelnoVelConfirmationEvent.OnBackPressed(template))
            }

            shareButton.setDebouncedClickListener {
                viewModel.submitAction(WelnoVelConfirmationEvent.OnShareClick(template.id))
            }

            sendButton.setDebouncedClickListener {
                viewModel.submitAction(WelnoVelConfirmationEvent.Dismiss.instance)
            }

            binding.inputMessageView.apply {
                // Image input gets an empty hint; text input shows its text as the hint and allows
                // at most 4 line breaks.
                when (welnovelInput) {
                    is WelnovelInput.Image -> render(InputMessageView.InputMessageViewState("", hintText = ""))
                    is WelnovelInput.Text -> render(InputMessageView.InputMessageViewState("", hintText = welnovelInput.text, maxLineBreaks = 4))
                }
                addTextWatcher(limitLines = true) {
                    viewModel.submitAction(WelnoVelConfirmationEvent.ChangeWelnoVelText(template, it))
                }
                // The delta is added to extraPadding and taken off the card height, e.g. an input
                // that grows by 40 px requests a card 40 px shorter.
                doOnHeightDifferenceChange = {
                    extraPadding += it
                    updateCardSize(materialCardView.height - it, true)
                }
            }

            // Sets the default size without animation before any keyboard or input change arrives.
            applyDefaultSize(false)

            // If the root is already laid out, bottomOffset can be measured now; otherwise the
            // measurement waits for the first layout pass.
            if (ViewCompat.isLaidOut(binding.root) && !binding.root.isLayoutRequested) {
                bottomOffset = binding.root.height - binding.inputMessageView.height
                attachKeyboardListener()
            } else {
                binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed at once, so the measurement and the listener attachment happen
                        // only once.
                        v?.removeOnLayoutChangeListener(this)
                        bottomOffset = binding.root.height - binding.inputMessageView.height
                        attachKeyboardListener()
                    }
                })
            }

            // Retry resends the same template and input that were loaded first.
            multiStateLayout.errorInteractiveStateView.onRetry = {
                viewModel.submitAction(WelnoVelConfirmationEvent.OnRetry(template, welnovelInput))
            }

            configureScope(selectedScope)
        }
    }

    private fun renderPreview(resource: ImageResource) {
        binding.welnovelPreview.loadResource(
            resource,
            transformationType = TransformationType.FIT_CENTER,
            size = mediaSize
        )
    }

    private fun observeViewState() {

        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            viewModel.state.collect { viewState ->
                renderLoading(viewState.isLoading)
                renderPreview(viewState.templateImage)
                renderState(viewState.contentType)
            }
        }
    }

    private fun onDownloadResult(key: String, bundle: Bundle) {
        // Nothing is shared unless "file_uri" is present; the message name may be null.
        val messageName = bundle.getString("message_key")
        bundle.getString("file_uri")?.let { Uri.parse(it) }?.let { uri ->
            activity?.shareFile(uri, messageName, null)
        }
    }

    private fun renderLoading(isLoading: Boolean) {
        // The preview is dimmed while loading, and send and share are disabled.
        binding.welnovelPreview.alpha = if (isLoading) 0.6f else 1f
        if (isLoading) {
            binding.loadingViewLayout.fadeIn()
            binding.loadingView.setAnimation(R.raw.anim_uploading)
            binding.loadingView.playAnimation()
        } else {
            binding.loadingView.cancelAnimation()
            binding.loadingViewLayout.fadeOut()
        }

        // renderState runs after this in observeViewState and sets sendButton.isEnabled again, so
        // its value is the one that remains.
        binding.sendButton.isEnabled = !isLoading
        binding.shareButton.isEnabled = !isLoading
    }

    private fun renderState(state: WelnoVelConfirmationState) {
        binding.apply {
            // Send is enabled only in the Content state.
            sendButton.isEnabled = state == WelnoVelConfirmationState.Content.instance
            if (state is WelnoVelConfirmationState.Error) {
                // The error view gets its texts before the layout switches to the error state.
                multiStateLayout.errorInteractiveStateView.render(errorStateViewState)
            }
            multiStateLayout.render(state.toMultiState())
        }
    }

    private fun updateCardSize(height: Int, animate: Boolean) {
        // Only when the summed offsets exceed the screen height is the card resized to keep the
        // aspect ratio, e.g. height 800 with ratio 0.75 gives width 600; otherwise the default
        // size returns.
        if (cardHeightTotal() > minCardHeight) {
            val calculatedWidth = (height * template.size.aspectRatio).toInt()
            MediaSize(calculatedWidth, height).let {
                mediaSize = it
                applySize(binding.materialCardView, it, animate)
            }
        } else {
            applyDefaultSize(animate)
        }
    }

    private fun onMediaSelected(welnoVelMedia: WelnoVelMedia) {
        // Posts the media under "welnovel_selected" through the parent fragment, then asks the
        // parent view model to go back with true.
        parentFragment?.setFragmentResult("welnovel_selected", bundleOf("welnovel_media" to welnoVelMedia))
        parentViewModel.submitAction(WelnoVelBottomSheetViewModel.ViewAction.OnBackClick(true))
    }

    private fun applyDefaultSize(animate: Boolean) {
        mediaSize = imageAspectRatioSize
        applySize(binding.materialCardView, imageAspectRatioSize, animate)
    }

    private fun showShareDialog(url: String, type: String, extension: String) {
        val shareDialog = shareMediaDialogProvider.create(url, null, null, type, extension)
        showSheetFromFragment(shareDialog, childFragmentManager)
    }

    private fun applySize(view: View, newSize: MediaSize, animate: Boolean) {
        // A card that is not visible is left unchanged, although callers may already have stored
        // the new mediaSize.
        if (view.visibility != View.VISIBLE) return
        if (animate) {
            // Animates the change over 50 ms.
            animate(view, newSize.width, newSize.height, 50L)
        } else {
            view.updateLayoutParams<ViewGroup.LayoutParams> {
                width = newSize.width
                height = newSize.height
            }
        }
    }

    private fun attachKeyboardListener() {
        // Without an activity no listener is created and keyboard changes are ignored; the
        // non-null assertion throws if the content view is missing.
        activity?.let { ctx ->
            keyboardObserver = KeyboardListener(
                { isVisible, height ->
                    onKeyboardVisibilityChanged(isVisible, height)
                },
                ctx.findViewById<View>(android.R.id.content)!!,
                ctx
            )
        }
    }

    private fun onKeyboardVisibilityChanged(isVisible: Boolean, height: Int) {
        if (isVisible) {
            keyboardHeight = height
            // Takes the excess of cardHeightTotal over the screen height off the card, e.g. total
            // 2200 on a 2000 px screen turns a 1400 px card into 1200; with no excess,
            // updateCardSize falls back to the default size.
            updateCardSize(binding.materialCardView.height - (cardHeightTotal() - minCardHeight), true)
        } else {
            keyboardHeight = 0
            // Returns to the default size even if extraPadding is not zero.
            applyDefaultSize(true)
        }
    }

    private fun configureScope(scope: WelnoVelSelectedScope) {
        // The picker scope hides share and relabels send as "choose"; other scopes keep the layout
        // defaults.
        if (scope == WelnoVelSelectedScope.PickerScopeWelnoVel.instance) {
            binding.shareButton.visibility = View.GONE
            binding.sendButton.text = getString(R.string.choose)
        }
    }

    private fun observeEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an earlier effect when a new one arrives; each
            // branch here completes without suspending.
            viewModel.getEvents().collectLatest { event ->
                when (event) {
                    is WelnoVelConfirmationEffect.SendWelnoVelMedia -> {
                        onMediaSelected(event.welnoVelMedia)
                    }

                    WelnoVelConfirmationEffect.Close.instance -> {
                        // Close goes back with false, unlike sending media, which goes back with
                        // true.
                        parentViewModel.submitAction(WelnoVelBottomSheetViewModel.ViewAction.OnBackClick(false))
                    }

                    is WelnoVelConfirmationEffect.ShareWelnoVel -> {
                        showShareDialog(event.url, event.contentType, event.extension)
                    }
                }
            }
        }
    }

    private fun cardHeightTotal(): Int {
        // Input growth counts towards the total, so a taller input can push it past the screen
        // height.
        return bottomOffset + keyboardHeight + previewImageMargin + extraPadding
    }

}
