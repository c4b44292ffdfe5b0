/*
 * Shows a discover screen where the user enters text or picks an image and then chooses a template
 * from a two-column grid. User actions such as typing, pull-to-refresh, retry, the photo button,
 * template taps and search clear become DiscoverEvent values sent to the view model. The fragment
 * collects uiState to redraw the grid, the state layout and the input controls, and collects
 * effects to post results, open pickers and show toasts or errors. Arguments written by
 * newInstance seed the first LoadContentEvent in onViewCreated. The binding exists only between
 * onCreateView and onDestroyView, and both collectors run in the view lifecycle scope.
 */
package com.pridalor.android.welnovel.ui.discover

import android.app.Activity
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.camera.CameraController
import app.chat.getSimpleClassName
import app.ui.hideKeyboardOnDrag
import app.ui.showFragmentError
import app.ui.showToast
import app.util.LogUtils
import appsupport.PermissionStore
import co.pridalor.commoncamera.models.PhotoOptions
import com.pridalor.android.welnovel.R
import com.pridalor.android.welnovel.data.entity.WelnovelInput
import com.pridalor.android.welnovel.ui.adapter.refreshtemplates.WelnoVelDiscoverRefreshTemplatesAdapter
import com.pridalor.android.welnovel.ui.photopicker.PhotoPickerActivity
import com.pridalor.android.welnovel.ui.view.InputMessageView
import com.pridalor.android.welnovel.ui.view.searchshortcuts.SearchHeaderContent
import com.pridalor.core.domain.entity.MediaSize
import com.pridalor.core.extensions.lazyStringArgument
import com.pridalor.welnovel.design.system.WelnovelTheme
import com.pridalor.ui.databinding.setMarginEndDp
import com.pridalor.ui.extentions.hideKeyboard
import com.pridalor.ui.extentions.itemRangeInsertedStream
import com.pridalor.ui.extentions.registerSinglePermissionLauncher
import com.pridalor.ui.extentions.requireWindow
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.ui.widget.IconTitleSubtitleView
import com.pridalor.ui.widget.multistatelayout.interactivestate.default_.DefaultErrorInteractiveStateView
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import welnovel.WelnoVelAdapter
import welnovel.WelnoVelItemDecoration
import brironix.WelnovelState
import photopicker.PhotoPickerPermissionGate
import tooltip.TooltipController
import ui.binding2.InputLayoutBinding
import ui.common.setDebouncedClickListener

class WelnoVelDiscoverFragment : InjectableFragment() {

    /**
     * Null outside the view's lifetime, so reading binding before onCreateView or after
     * onDestroyView throws through the !! below.
     */
    private var _binding: InputLayoutBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var permissionHelper: PermissionStore

    @Inject
    lateinit var prileLorWrapper: TooltipController

    @Inject
    lateinit var photoPickerNavigator: PhotoPickerPermissionGate

    /**
     * Built by baseViewModelFactory and scoped to this fragment, so it outlives view recreation.
     */
    private val viewModel: WelnoVelDiscoverViewModel by viewModels { baseViewModelFactory }

    /**
     * Read lazily from the bundle written by newInstance; inputText is made non-null with orEmpty
     * where used, while categoryLabel and searchQuery pass on to LoadContentEvent as they are.
     */
    private val inputText by lazyStringArgument("input_text")

    private val categoryLabel by lazyStringArgument("category_label")

    private val searchQuery by lazyStringArgument("search_query")

    /**
     * Created on first use; onViewCreated attaches it to childFragmentManager before any effect
     * can call takePhoto.
     */
    private val cameraHelperWrapper: CameraController by lazy {
        CameraController()
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. On denial the rationale is stored through
     * setPermissionRequested; on grant the picker activity opens directly.
     */
    private val permissionLauncher = registerSinglePermissionLauncher { isGranted ->
        if (!isGranted) {
            permissionHelper.setPermissionRequested(permissionHelper.getPermissionRationale())
        } else {
            imagePickerLauncher.launch(
                PhotoPickerActivity.Companion.createIntent(requireContext())
            )
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker changes nothing.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val imageId = result.data?.getStringExtra("extra_image_id_result")
            val imageLocation =
                result.data?.getStringExtra("extra_image_location_result")

            // Both extras are needed for LoadAdvancedImageEvent; if either is missing the problem
            // is logged with an IllegalStateException and no event is sent.
            if (imageId != null && imageLocation != null) {
                viewModel.submitAction(
                    DiscoverEvent.LoadImageEvent.LoadAdvancedImageEvent(
                        imageId,
                        imageLocation,
                    )
                )
            } else {
                LogUtils.error(
                    Companion.getSimpleClassName(),
                    "Image ID and image location should not be null",
                    IllegalStateException("Image id and/or image location is null"),
                )
            }
        }
    }

    /**
     * Each tapped template goes to the view model as OnTemplateClick.
     */
    private val welnoVelAdapter: WelnoVelAdapter by lazy {
        WelnoVelAdapter(requireContext()) { template ->
            viewModel.submitAction(
                DiscoverEvent.OnTemplateClick(template)
            )
        }
    }

    /**
     * Sits after the templates in the ConcatAdapter; its callback asks for a refresh with false,
     * while pull-to-refresh in initViews passes true.
     */
    private val templatesRefreshAdapter: WelnoVelDiscoverRefreshTemplatesAdapter by lazy {
        WelnoVelDiscoverRefreshTemplatesAdapter(requireContext()) {
            viewModel.submitAction(DiscoverEvent.RefreshTemplates(false))
        }
    }

    /**
     * One shared instance, so renderViewState can detach it and reattach the same manager on each
     * state.
     */
    private val staggeredGridLayoutManager: StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(
            2, // span count
            StaggeredGridLayoutManager.VERTICAL,
        )
    }

    /**
     * When set before onCreateView, initializeComposeViews changes this window's soft input mode
     * instead of the activity's.
     */
    private var window: Window? = null

    fun setWindow(window: Window?) {
        this.window = window
    }

    /**
     * Built once on the first error and reused; getString needs the fragment to be attached.
     */
    private val errorStateViewState: DefaultErrorInteractiveStateView.State by lazy {
        val infoState = IconTitleSubtitleView.State(
            title = getString(R.string.error_title),
            description = getString(R.string.error_description),
            iconId = R.drawable.ic_error,
            titleColorRes = R.color.error_title,
            descriptionColorRes = R.color.error_description,
        )

        DefaultErrorInteractiveStateView.State(
            infoState = infoState,
            buttonTextId = R.string.error_button,
        )
    }

    private fun initRecycler() {
        binding.recyclerView.run {
            // Without an animator, the clear-and-resubmit done on every state in renderViewState
            // redraws the grid without item animations.
            itemAnimator = null
            addItemDecoration(WelnoVelItemDecoration())
            adapter = ConcatAdapter(welnoVelAdapter, templatesRefreshAdapter)
            hideKeyboardOnDrag()
        }

        // Only emissions whose value is 0 pass the filter; each one scrolls the grid to the top
        // and recomputes decorations. flowWithLifecycle pauses this while the view is below
        // STARTED.
        welnoVelAdapter
            .itemRangeInsertedStream()
            .filter { itIsTop -> itIsTop == 0 }
            .onEach {
                binding.recyclerView.apply {
                    scrollToPosition(0)
                    // Posting defers the invalidation to a later frame, after the scroll has been
                    // handled.
                    post {
                        this.invalidateItemDecorations()
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

    }

    /**
     * Runs from onViewCreated after both observers are launched.
     */
    private fun initViews() {
        initRecycler()

        with(binding) {
            swipeRefresh.setOnRefreshListener {
                viewModel.submitAction(
                    DiscoverEvent.RefreshTemplates(true),
                )
            }

            // Pre-fills the field from the input_text argument with the same four line-break cap
            // that observeViewState uses.
            inputMessage.render(InputMessageView.InputMessageViewState(inputText.orEmpty(), maxLineBreaks = 4))
            inputMessage.addTextWatcher { text ->
                viewModel.submitAction(DiscoverEvent.OnWelnovelTextInputChange(text))
            }
            // Retry re-sends the search confirmation event, not LoadContentEvent.
            stateLayout.errorInteractiveStateView.onRetry = {
                viewModel.submitAction(
                    DiscoverEvent.OnSearchConfirm.INSTANCE,
                )
            }

            setupEmptyView()

            button.setDebouncedClickListener {
                viewModel.submitAction(
                    DiscoverEvent.OnPhotoFlowClick.INSTANCE
                )
            }
        }

    }

    /**
     * Called from onCreateView right after inflation, before onViewCreated.
     */
    private fun initializeComposeViews() {
        binding.imageView.setDebouncedClickListener {
            viewModel.submitAction(
                DiscoverEvent.OnSearchClear.INSTANCE
            )
        }

        with(binding.composeView) {
            // The search field's window (the one given to setWindow when there is one, otherwise the
            // host's) resizes for the keyboard. setWindow has to be called before onCreateView for
            // its window to be used here.
            (this@WelnoVelDiscoverFragment.window ?: requireActivity().window).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            setContent {
                WelnovelTheme {
                    // The Compose header is given the fragment's own view model, so it reads and
                    // sends the same state and events as the views.
                    SearchHeaderContent(
                        modifier = Modifier.fillMaxWidth(),
                        viewModel = viewModel,
                    )
                }
            }
        }
    }

    private fun DiscoverContentType.renderState() {
        // The error view gets its content before stateLayout switches, so it is filled when it
        // appears.
        if (this is DiscoverContentType.ErrorContentType) {
            binding.stateLayout.errorInteractiveStateView.render(errorStateViewState)
        }
        this.toLayoutState()
            .let(binding.stateLayout::render)
    }

    /**
     * On every state the layout manager is detached and the adapter emptied; the grid is refilled
     * only for ListContentType, so any other content type leaves it empty.
     */
    private fun WelnoVelDiscoverViewState.renderViewState() {
        binding.recyclerView.layoutManager = null
        welnoVelAdapter.clearItems()
        binding.run {
            // The spinner follows isShuffleLoading only while swipe refresh is enabled; when it is
            // disabled, isRefreshing is left as it was.
            if (swipeRefresh.isEnabled) {
                swipeRefresh.isRefreshing = isShuffleLoading
            }
        }

        if (contentType is DiscoverContentType.ListContentType) {
            binding.recyclerView.layoutManager = staggeredGridLayoutManager
            welnoVelAdapter.submitList(templates)
        }
    }

    private fun setupEmptyView() {
        // Built once and handed to stateLayout, which shows it for the empty state; its media size
        // is 480 by 325.
        WelnovelEmptyDataView(requireContext()).apply {
            render(
                WelnovelEmptyDataView.State(
                    titleResId = R.string.empty_welnovel_title,
                    subTitleResId = R.string.empty_welnovel_subtitle,
                    emptyViewMediaSize = MediaSize(
                        480,
                        325,
                    ),
                    emptyViewResId = R.drawable.ic_empty_welnovel,
                )
            )
        }.also {
            binding.stateLayout.setEmptyInteractiveView(it)
        }

        // Hides the keyboard on press down and returns false, so the touch is not consumed and
        // normal handling still runs.
        binding.stateLayout.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) view.hideKeyboard()
            false
        }
    }

    private fun showAdvancedImageInput() {
        // Hands the gate both permissionLauncher and a lambda that opens the picker; the gate
        // decides which one runs.
        photoPickerNavigator.checkPermissionAndNavigate(this, permissionLauncher) {
            imagePickerLauncher.launch(
                PhotoPickerActivity.Companion.createIntent(requireContext())
            )
        }
    }

    private fun showPolicyViolation() {
        requireActivity().showToast(
            getString(R.string.image_viaolates_policy),
        )
    }

    /**
     * Only the first media result is used; an empty list sends no event.
     */
    private fun showSimplePhotoPicker() {
        cameraHelperWrapper.takePhoto(
            // Image only, camera and library, one picture cropped square, no crop bottom actions.
            PhotoOptions(
                true, false, true, true, true, true, true, emptyList(), false, true,
                R.string.photo_picker_title, false,
            ),
        ) { mediaResults ->
            mediaResults.firstOrNull()?.let {
                viewModel.submitAction(
                    DiscoverEvent.LoadImageEvent.LoadSimpleImageEvent(it.path),
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is cloned with WelnovelDiscoverTheme so this layout takes that theme instead
        // of the activity's.
        _binding = InputLayoutBinding.inflate(
            inflater.cloneInContext(
                ContextThemeWrapper(activity, R.style.WelnovelDiscoverTheme)
            )
        )

        initializeComposeViews()

        return binding.root
    }

    /**
     * The binding is cleared after super so views are not held past their destruction; later
     * binding access throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cameraHelperWrapper.attachFragment(childFragmentManager)

        // The initial load carries all three arguments; inputText falls back to an empty string.
        viewModel.submitAction(DiscoverEvent.LoadContentEvent(inputText.orEmpty(), categoryLabel, searchQuery))

        observeViewState()
        observeEffects()
        initViews()
    }

    private fun observeEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous handler when a new effect arrives. HideLoading
            // opens the camera picker, NavigateBack opens the permission-gated picker, ShowError
            // shows the fragment error and ShowLoading shows the policy toast.
            viewModel.effects.collectLatest { effect ->
                when (effect) {
                    is DiscoverEffect.NavigateToConfirmationScreen -> {
                        // The keyboard is hidden before the result is posted, so it does not stay
                        // open while the screen is left.
                        binding.inputMessage.hideKeyboard()
                        // A listener for the key template_selected reads the template from
                        // template_key and the input from input_key.
                        setFragmentResult(
                            "template_selected",
                            bundleOf(
                                "template_key" to effect.template,
                                "input_key" to effect.welnovelInput,
                            )
                        )
                    }

                    DiscoverEffect.ShowPhotoPicker.INSTANCE -> {
                        binding.inputMessage.showKeyboard()
                        // The tooltip is anchored to the input field, and the keyboard has already
                        // been shown for it.
                        prileLorWrapper.showInputTooltip(binding.inputMessage, R.string.welnovel_name_tooltip, null)
                    }

                    is DiscoverEffect.HideLoading -> showSimplePhotoPicker()
                    is DiscoverEffect.NavigateBack -> showAdvancedImageInput()
                    is DiscoverEffect.ShowError -> showFragmentError(effect.throwable)
                    is DiscoverEffect.ShowLoading -> showPolicyViolation()
                }
            }
        }
    }

    private fun observeViewState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Every field of the state is applied on each emission, so the views always match the
            // latest state as a whole.
            viewModel.uiState.collectLatest { viewState ->
                viewState.renderViewState()
                viewState.contentType.renderState()

                binding.contentLayout.isVisible = viewState.isInputTextFieldVisible

                // With photo flow enabled, the input keeps welnovel_name_margin at its end, which
                // leaves room for the clear icon beside it; otherwise the margin is zero.
                binding.inputMessage.setMarginEndDp(
                    if (viewState.isPhotoFlowEnabled) {
                        resources.getDimension(R.dimen.welnovel_name_margin)
                    } else {
                        0F
                    }
                )

                val inputState = viewState.inputState
                // inputState is a local val, so the is checks below smart-cast it and
                // welnovelInput can be read.
                val isWelnovelInputState = inputState is WelnovelState.Input

                // Example: Input holding Image shows only the button; Input holding Text shows
                // inputMessage, plus imageView if photo flow is enabled; Idle shows only the
                // progress indicator.
                binding.button.isVisible =
                    isWelnovelInputState && inputState.welnovelInput is WelnovelInput.Image
                binding.progressIndicator.isVisible = inputState is WelnovelState.Idle
                binding.imageView.isVisible =
                    viewState.isPhotoFlowEnabled
                            && isWelnovelInputState
                            && inputState.welnovelInput is WelnovelInput.Text

                binding.inputMessage.isVisible =
                    isWelnovelInputState && inputState.welnovelInput is WelnovelInput.Text

                // The text is re-rendered on every state, so the field always mirrors the view
                // model's copy.
                if (isWelnovelInputState) {
                    val welnovelInput = inputState.welnovelInput
                    if (welnovelInput is WelnovelInput.Text) {
                        binding.inputMessage.render(InputMessageView.InputMessageViewState(welnovelInput.text, maxLineBreaks = 4))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Stores the three values under the keys read by lazyStringArgument; the two nullable
         * values are stored even when null.
         */
        fun newInstance(text: String, categoryLabel: String?, searchQuery: String?): WelnoVelDiscoverFragment =
            WelnoVelDiscoverFragment().apply {
                arguments = Bundle().apply {
                    putString("input_text", text)
                    putString("category_label", categoryLabel)
                    putString("search_query", searchQuery)
                }
            }
    }
}
