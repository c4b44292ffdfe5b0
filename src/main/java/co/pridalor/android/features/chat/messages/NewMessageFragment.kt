/*
 * A bottom sheet that lists items for starting a message, an event or a group, shaped by a
 * NewMessageScope read from its arguments. onCreateView fills the header, search box and optional
 * banner from that scope. Search text goes to the view model. onViewCreated starts the view model
 * with the scope and collects its item stream, which reaches the list through updateList. Tile
 * taps open the invite screen or a group fragment, taps on friends who are users open a direct
 * message, and both close the sheet; the binding exists only between onCreateView and
 * onDestroyView.
 */
package co.pridalor.android.features.chat.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.pridalor.android.features.createinvite.EventCreationFlow
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.createinvite.people.SelectFriendsNavigator
import co.pridalor.android.features.group.editgroup.EditGroupFragment
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.invitemembers.InviteMembersFragment
import co.pridalor.ui.compose.components.SimpleInfoBanner
import co.pridalor.ui.compose.theme.IRLTheme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.extensions.lazyParcelableArgument
import com.pridalor.core.model.items.FriendItem
import com.pridalor.ui.databinding.setQueryText
import com.pridalor.ui.databinding.setVisibleOrGone
import com.pridalor.ui.contacts.ContactsFragment
import com.pridalor.ui.fragment.InjectableBottomSheet
import databinding.FragmentNewMessageBinding
import androidx.appcompat.widget.SearchView
import app.ui.addChildAttachListener
import app.ui.addScrollToBottomListener
import app.ui.common2.goToFragment
import app.ui.showFragmentError
import app.social.DataItem
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import ui.common.HashtagSelectionListener
import app.ui.items.TileItem

class NewMessageFragment :
    InjectableBottomSheet(),
    HashtagSelectionListener,
    SelectFriendsNavigator {
    companion object {
        val TAG: String = NewMessageFragment::class.java.simpleName

        /**
         * The scope is stored under "ARG_SCOPE", the key lazyParcelableArgument reads below. That
         * property falls back to the same CreationScope.INSTANCE default, so a fragment built
         * without arguments behaves like newInstance().
         */
        fun newInstance(scope: NewMessageScope = NewMessageScope.CreationScope.INSTANCE): NewMessageFragment {
            val fragment = NewMessageFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARG_SCOPE", scope)
            fragment.arguments = bundle
            return fragment
        }
    }

    @field:Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<NewMessageViewModel> { viewModelFactory }

    private var _binding: FragmentNewMessageBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView, so code that may
     * run later reads _binding instead.
     */
    private val binding get() = _binding!!

    private val scope: NewMessageScope by lazyParcelableArgument("ARG_SCOPE", NewMessageScope.CreationScope.INSTANCE)
    /**
     * Built by the first updateList call. While it is non-null, later updates only push data to
     * it.
     */
    private var adapter: NewMessageAdapter? = null

    override val fragment: Fragment
        get() = this

    /** The sheet holds no contacts picker of its own. */
    override fun getContactsFragment(): ContactsFragment? = null

    /** Nothing in the sheet stays selected, so nothing is deselected. */
    override fun onItemDeselected(item: DataItem) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment styles must be set before the dialog is created, so this is done in
        // onCreate rather than onCreateView.
        setStyle(STYLE_NORMAL, co.pridalor.android.R.style.IRL_BottomSheet_WithTextInput_Closed)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
            // Opens the sheet fully expanded rather than at its default peek height.
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with no parent because the dialog, not a container, hosts the root view.
        _binding = FragmentNewMessageBinding.inflate(inflater, null, false)
        binding.title = getString(scope.titleRes)
        binding.allowPublic = scope.isAllowPublic
        binding.divider.setVisibleOrGone(scope.isAllowPublic)
        binding.hint = getString(co.pridalor.android.R.string.search)
        // The saved query is written into the search view before the change listener is attached
        // on the next line, so restoring the text is not reported to the view model through that
        // listener.
        binding.searchView.setQueryText(viewModel.query)
        binding.searchView.setOnQueryChangeListener { viewModel.onQueryChanged(it) }
        // The banner is shown and given content only when the scope supplies a tooltip resource;
        // otherwise it is gone and left empty.
        binding.infoBanner.setVisibleOrGone(scope.tooltipRes != null)
        scope.tooltipRes?.let { messageId ->
            binding.infoBanner.setContent {
                IRLTheme {
                    SimpleInfoBanner(messageRes = messageId)
                }
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            // Allowing state loss keeps this working even if the click arrives after the
            // fragment's state was saved.
            dismissAllowingStateLoss()
        }
        binding.listener = this@NewMessageFragment
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment, which can outlive its view, does not keep the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first because it subscribes to errors and shows the loading view through binding,
        // which onCreateView has just set.
        loadGroups()
        // start(scope) returns the stream, and it is collected only while the view lifecycle is at
        // least STARTED. collectLatest drops work on an older state once a newer one arrives.
        val dataItemsStream = viewModel.start(scope)
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            dataItemsStream.collectLatest { state ->
                updateList(state.items, state.queryChanged)
            }
        }
    }

    private fun scrollToTopIfNotEmpty(
        queryChanged: Boolean,
        newItems: List<DataItem>,
    ) {
        // Only a query change scrolls. A page appended by loadMoreIfNeeded (queryChanged false)
        // keeps the position, and a query with zero results has nothing to scroll to.
        if (queryChanged && newItems.isNotEmpty()) {
            // Uses _binding so a completion callback that arrives after onDestroyView does nothing
            // instead of throwing.
            _binding?.recyclerView?.scrollToPosition(0)
        }
    }

    private fun updateList(
        it: List<DataItem>,
        queryChanged: Boolean,
    ) {
        // This one-time list setup needs a Context and the binding, so it waits for the first
        // emitted state.
        if (adapter == null) {
            adapter =
                NewMessageAdapter(
                    requireContext(),
                    this,
                    viewModel.listenerForSelection(this),
                )
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // Reaching the bottom of the list asks the view model for the next page.
            binding.recyclerView.addScrollToBottomListener { viewModel.loadMoreIfNeeded() }
            // Each row attached to the list is reported as seen by its adapter position. A
            // position with no item sends nothing.
            binding.recyclerView.addChildAttachListener { pos ->
                adapter?.getItemOrNull(pos)?.let { item ->
                    viewModel.submitAction(NewMessageViewModel.Action.DataItemSeen(item))
                }
            }
        }
        // The scroll runs in the completion callback, so it happens after the new list is applied.
        adapter?.setData(it) {
            scrollToTopIfNotEmpty(queryChanged, it)
        }
    }

    private fun loadGroups() {
        // Registered against the view lifecycle, so each new view gets its own observer and it
        // stops when the view is destroyed.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            showFragmentError(error)
        }
        // Shown before the stream starts. Nothing in this method hides it.
        binding.loadingView.show()
    }

    /**
     * A tile is told by its image (a drawable resource; its actionId names its button's text). Images
     * not listed are ignored, and contact sync is the only action that keeps the sheet open.
     */
    override fun onItemSelected(item: DataItem) {
        if (item is TileItem) {
            when (item.imageResId) {
                co.pridalor.android.R.drawable.ic_event_new_message, co.pridalor.android.R.drawable.ic_event_create -> {
                    // The plain create tile starts the invite flow with no group or preselected
                    // users.
                    startActivity(InviteActivity.createIntent(requireContext()))
                    dismissAllowingStateLoss()
                }

                co.pridalor.android.R.drawable.ic_event_create_private, co.pridalor.android.R.drawable.ic_event_private_on_group -> {
                    startActivity(
                        InviteActivity.createIntent(
                            requireContext(),
                            eventCreationFlow = EventCreationFlow.PRIVATE,
                            selectedGroupId = scope.groupId,
                            selectedUserIds = scope.selectedUserIds.orEmpty(),
                        ),
                    )
                    dismissAllowingStateLoss()
                }

                co.pridalor.android.R.drawable.ic_event_create_public, co.pridalor.android.R.drawable.ic_event_public_on_group -> {
                    startActivity(
                        InviteActivity.createIntent(
                            requireContext(),
                            eventCreationFlow = EventCreationFlow.PUBLIC,
                            selectedGroupId = scope.groupId,
                            selectedUserIds = scope.selectedUserIds.orEmpty(),
                        ),
                    )
                    dismissAllowingStateLoss()
                }

                co.pridalor.android.R.drawable.ic_group_new_message, co.pridalor.android.R.drawable.ic_private_group_create -> {
                    // Both group tiles start the member-invite screen in its simple creation flow.
                    goToFragment(
                        InviteMembersFragment.newInstance(
                            creationType = InviteMembersFragment.Companion.GroupCreationType.SIMPLE_FLOW,
                        ),
                        tag = "InviteMembersFragment",
                    )
                    dismissAllowingStateLoss()
                }

                co.pridalor.android.R.drawable.ic_public_group_create -> {
                    // The public group tile opens the group editor in create mode.
                    goToFragment(EditGroupFragment.newCreateFlowInstance(), tag = "EditGroupFragment")
                    dismissAllowingStateLoss()
                }

                co.pridalor.android.R.drawable.ic_sync_contacts_item -> {
                    viewModel.onClickSyncContact(this)
                }
            }
        }
    }

    /**
     * The base handler goes first. Returning true means the tap is consumed, and only friends
     * who are users are handled here (the rows a tap reaches: pinned contacts go to the invite).
     */
    override fun handleEmptyItem(item: DataItem?): Boolean {
        // With ||, a tap the base handler already consumed never reaches the friend check.
        return super.handleEmptyItem(item) ||
            if (item is FriendItem) {
                if (item.friend.isUser) {
                    showLoading()
                    // The result arrives through LiveData. Loading is hidden on the first
                    // non-loading emission, and an emission carrying data opens the new
                    // conversation and closes the sheet.
                    viewModel.createDirectMessage(item).observe(viewLifecycleOwner) { resource ->
                        if (!resource.isLoading()) hideLoading()
                        resource.data?.let { newItem ->
                            goToFragment(GroupDetailFragment.newDirectMessageInstance(newItem.id, false))
                            dismissAllowingStateLoss()
                        }
                    }
                    // Returns true at once, before the conversation exists, so the tap counts as
                    // consumed while the request is still loading.
                    true
                } else {
                    false
                }
            } else {
                false
            }
    }
}

/** Tells [onChange] each query text as it is typed. */
private fun SearchView.setOnQueryChangeListener(onChange: (String) -> Unit) =
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        // Returning false on submit leaves the search view's default submit handling in place.
        override fun onQueryTextSubmit(query: String?): Boolean = false

        override fun onQueryTextChange(newText: String?): Boolean {
            // A null text is passed on as an empty string, so the callback never receives null.
            onChange(newText.orEmpty())
            // Returning true marks the text change as handled by this listener.
            return true
        }
    })
