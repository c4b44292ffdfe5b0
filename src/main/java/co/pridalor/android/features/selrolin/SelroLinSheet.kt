/*
 * A bottom sheet where the user picks recipients from a paged, searchable list and sends them one
 * shared item: text, a message key, a media Uri, a group or an event. A companion factory puts one
 * kind of argument into the Bundle. onCreateView binds the layout and hands that argument to the
 * view model. onViewCreated then wires the list, the search box, the send button and the
 * observers. The view model holds the selection and the share content, and the sheet only forwards
 * user actions to it and renders what it exposes.
 */
package co.pridalor.android.features.selrolin

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import app.databinding.ReceiveSheetShareBinding
import app.pelratec.FriendToaster
import app.social.DataItem
import app.ui.TextUtilsKt
import app.ui.list.RetryLoadStateAdapter
import app.ui.setLoadingLayout
import app.ui.showFragmentToast
import app.android.util.BundleExtensionsKt
import com.pridalor.ui.extentions.hide
import co.pridalor.android.R
import co.pridalor.android.features.sharing.ShareContentType
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.extensions.lazyStringArgument
import com.pridalor.ui.fragment.InjectableBottomSheet
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import selrolin.ItemActionListener

class SelroLinSheet : InjectableBottomSheet() {

    /**
     * Must be assigned before the view model is first read, which happens in onCreateView through
     * setViewModel.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access and scoped to this fragment, so it survives view recreation
     * while the fragment lives.
     */
    private val viewModel: SelroLinViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SelroLinViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.IRL_BottomSheet_WithTextInput_AdjustResize)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! elsewhere relies on
     * being called inside that window.
     */
    private var binding: ReceiveSheetShareBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ReceiveSheetShareBinding.inflate(inflater, container, false)
        with(binding!!) {
            setSheet(this@SelroLinSheet)
            setViewModel(this@SelroLinSheet.viewModel)
            // Lets the binding's LiveData expressions update with this fragment's lifecycle.
            lifecycleOwner = this@SelroLinSheet
        }
        // Runs before onViewCreated, so the view model already holds the share content when the
        // observers start.
        submitArguments()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The first matching branch wins, in this order: shared text, message key, stream, group id,
     * invite id. For example, a Bundle holding both text and a stream only calls shareText. With
     * no arguments nothing happens. Only the group and event branches set contentType, which later
     * picks the success toast.
     */
    private fun submitArguments() {
        arguments?.run {
            when {
                TextUtilsKt.isNonEmpty(BundleExtensionsKt.getSharedText(this)) -> {
                    viewModel.shareText(BundleExtensionsKt.getSharedText(this)!!)
                }
                TextUtilsKt.isNonEmpty(extraMessage) -> {
                    viewModel.shareKey(extraMessage ?: "")
                }
                BundleExtensionsKt.getSharedStream(this) != null -> {
                    viewModel.shareUri(BundleExtensionsKt.getSharedStream(this)!!)
                }
                BundleExtensionsKt.getGroupId(this) != null -> {
                    // A missing chat channel list is passed as an empty list.
                    viewModel.onStartWithGroup(BundleExtensionsKt.getGroupId(this)!!, BundleExtensionsKt.getChatChannelIds(this) ?: emptyList())
                    contentType = ShareContentType.GROUP
                }
                BundleExtensionsKt.getInviteId(this) != null -> {
                    viewModel.onStartWithInvite(BundleExtensionsKt.getInviteId(this)!!, BundleExtensionsKt.getChatChannelIds(this) ?: emptyList())
                    contentType = ShareContentType.EVENT
                }
            }
        }
    }

    private fun initAdapter() {
        with(binding!!.recyclerView) {
            // Shows 20 placeholder rows of the given layout while the first page loads.
            setLoadingLayout(R.layout.placeholder_suggested_group_item, 20)
        }
        // Built before the collectors launch, so the adapter?. calls below find it set.
        adapter = SelroLinAdapter(
            requireContext(),
            viewModel.currentUser,
            selectionListener
        )
        // repeatOnLifecycle cancels both collectors when the fragment drops below STARTED and
        // relaunches them on return.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops an unfinished submitData when a newer PagingData
                    // arrives.
                    viewModel.pagedItems.collectLatest {
                        // The swap to a ConcatAdapter with a retry footer happens only on the
                        // first emission, which also hides the shimmer; later emissions just
                        // submit data.
                        if (binding!!.recyclerView.adapter !is ConcatAdapter) {
                            binding!!.shimmerLayout.hide()
                            binding!!.recyclerView.adapter = adapter?.withLoadStateFooter(RetryLoadStateAdapter { adapter?.retry() })
                        }
                        adapter?.submitData(it)
                    }
                }
                launch {
                    // Jump back to the top each time a refresh finishes (the refresh state becomes NotLoading).
                    adapter?.loadStateFlow
                        ?.distinctUntilChangedBy { it.refresh }
                        ?.filter { it.refresh is LoadState.NotLoading }
                        ?.collect {
                            binding!!.recyclerView.scrollToPosition(0)
                        }
                }
            }
        }
    }

    /**
     * isSelected is the row's current state, so a tap toggles it: a selected item is deselected
     * and an unselected one is selected.
     */
    private val selectionListener = object : ItemActionListener {
        override fun onItemAction(position: Int, dataItem: DataItem, isSelected: Boolean) {
            if (isSelected) {
                viewModel.deselectItem(dataItem)
            } else {
                viewModel.selectItem(dataItem)
            }
        }
    }

    private fun initSearchView() {
        // Submits and every keystroke both push the query to the view model; returning true marks
        // the event as handled.
        binding!!.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.setSearchQuery(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.setSearchQuery(newText)
                return true
            }
        })
    }

    /**
     * Readable from outside, assigned only by initAdapter.
     */
    var adapter: SelroLinAdapter? = null
        private set

    /**
     * Stays null for text, message and stream shares, which then get the generic "sent" toast.
     */
    private var contentType: ShareContentType? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUiEffects()
        with(binding!!) {
            // Passing true closes the sheet without any success toast.
            toolbar.setNavigationOnClickListener { showResultAndDismiss(true) }
            initAdapter()
            initSearchView()
            // The send action branches on the current share content. A Uri goes through the media
            // path and waits for its result. A message key is sent by key. Anything else sends the
            // typed comment. The media and key paths ignore the comment.
            commentShare.onShareClickListener { comment ->
                val shareObject = this@SelroLinSheet.viewModel.shareContent.value
                when {
                    shareObject is Uri -> {
                        processSendMedia(shareObject)
                    }
                    TextUtilsKt.isNonEmpty(extraMessage) -> {
                        this@SelroLinSheet.viewModel.sendChatByMessageKey(extraMessage ?: "")
                        showResultAndDismiss()
                    }
                    else -> {
                        this@SelroLinSheet.viewModel.sendChat(comment)
                        showResultAndDismiss()
                    }
                }
            }
            initObservers()
        }
    }

    /**
     * Any Placeholder event shows the share error toast and other events are ignored. This
     * collector uses the fragment's lifecycleScope without repeatOnLifecycle, so it keeps running
     * until the fragment is destroyed.
     */
    private fun observeUiEffects() {
        lifecycleScope.launch {
            viewModel.eventsFlow.collect {
                when (it) {
                    SelroLinRowType.Placeholder.INSTANCE -> {
                        showFragmentToast(getString(R.string.share_error))
                    }
                }
            }
        }
    }

    private fun initObservers() {
        // Each emitted share content is rendered into the preview view while the fragment is at
        // least STARTED.
        val shareContentFlow = viewModel.shareContent
        addRepeatingJob(Lifecycle.State.STARTED) {
            shareContentFlow.collect {
                binding!!.sharingObject.setData(it)
            }
        }
    }

    override fun shouldAdjustOnShow(): Boolean {
        return true
    }

    /**
     * The loading state stays until the returned LiveData emits. Any emission, whatever its value,
     * hides loading and closes the sheet with the success toast.
     */
    private fun processSendMedia(uri: Uri) {
        showLoading()
        viewModel.sendMedia(uri).observe(viewLifecycleOwner) {
            hideLoading()
            showResultAndDismiss(false)
        }
    }

    // Shows a confirmation toast unless shouldDismiss is set, then closes the sheet.
    private fun showResultAndDismiss(shouldDismiss: Boolean = false) {
        // With contentType GROUP the toast formats that type's label into the template; with null
        // it uses the plain "sent" string.
        if (!shouldDismiss) {
            contentType?.run {
                FriendToaster.showRawMessage(
                    requireContext(),
                    getString(R.string.type_shared_successfully, label)
                )
            } ?: FriendToaster.showRawMessage(
                requireContext(),
                getString(R.string.sent)
            )
        }
        // Dismisses in every case, toast or not.
        dismiss()
    }

    /**
     * Read from the arguments on first access; null when the sheet was not built by
     * newMessageInstance.
     */
    private val extraMessage: String? by lazyStringArgument(EXTRA_MESSAGE_KEY)

    /**
     * Each factory stores exactly one argument, so exactly one branch of submitArguments applies.
     */
    companion object Factory {
        fun newImageInstance(imageUri: Uri): SelroLinSheet {
            return SelroLinSheet().apply {
                arguments = Bundle().also {
                    BundleExtensionsKt.putSharedStream(it, imageUri)
                }
            }
        }

        fun newTextInstance(text: String): SelroLinSheet {
            return SelroLinSheet().apply {
                arguments = Bundle().also {
                    BundleExtensionsKt.putSharedText(it, text)
                }
            }
        }

        fun newMessageInstance(key: String): SelroLinSheet {
            return SelroLinSheet().apply {
                arguments = Bundle().also {
                    it.putString(EXTRA_MESSAGE_KEY, key)
                }
            }
        }

        fun newGroupInstance(groupId: Long): SelroLinSheet {
            return SelroLinSheet().apply {
                arguments = Bundle().also {
                    BundleExtensionsKt.putGroupId(it, groupId)
                }
            }
        }

        fun newEventInstance(eventId: Long): SelroLinSheet {
            return SelroLinSheet().apply {
                arguments = Bundle().also {
                    // The event id is stored as the invite id, which submitArguments maps to
                    // ShareContentType.EVENT.
                    BundleExtensionsKt.putInviteId(it, eventId)
                }
            }
        }

        private const val EXTRA_MESSAGE_KEY = "extra_message_key"
    }
}
