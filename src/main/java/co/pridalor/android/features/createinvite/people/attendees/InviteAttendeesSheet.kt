/*
 * Shows a paged list of the attendees in one AttendeesScope, narrowed by the search query held in
 * the parent tab's view model, and lets the viewer act on each person. onCreateView starts the
 * event load through viewModel.onStart. onViewCreated then builds the adapter, feeds it PagingData
 * from searchMember, and listens for view model actions that open the friend-options sheet. Row
 * taps go through actionHandler to view model or repository flows run under observeWithLoading.
 * Results from the options sheet come back through a fragment result listener registered in
 * onCreate, with this fragment as the ProfileFriendOptionsListener.
 */
package co.pridalor.android.features.createinvite.people.attendees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.createinvite.attendees.EventAttendeesAdapter
import app.databinding.EventAttendeesBinding
import app.ui.PersonActionHandler
import app.ui.common2.DialogFactory
import app.ui.common2.showSheetFromFragment
import app.ui.list.RetryLoadStateAdapter
import app.ui.showFragmentError
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet
import co.pridalor.android.features.profile.ProfileFriendOptionsListener
import co.pridalor.android.features.profile.ProfileFriendOptionsResult
import com.airbnb.lottie.LottieAnimationView
import com.pridalor.android.core.ui.extensions.collectLatestWhenStarted
import com.pridalor.core.model.event.attendees.AttendeesScope
import com.pridalor.ui.contacts.pickContactData
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.uimodel.PersonAction
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

class InviteAttendeesSheet : InjectableFragment(), ProfileFriendOptionsListener {
    override fun getLoadingView(): LottieAnimationView {
        return requireBinding().loadingView
    }

    /**
     * Read lazily from the arguments set by newInstance; the !! throws if the fragment was built
     * without them. It is first read in onCreateView.
     */
    private val scope by lazy { requireArguments().getParcelable<AttendeesScope>(KEY_SCOPE)!! }

    /**
     * The delegate resolves on first access, so viewModelFactory must already be injected by then.
     */
    private val viewModel: InviteAttendeesViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the parent fragment (the tab sheet) instead of this fragment, so the query is read
     * from a view model shared beyond this sheet.
     */
    private val tabViewModel: EventAttendeesTabViewModel by viewModels({ requireParentFragment() }) { viewModelFactory }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only from onCreateView until onDestroyView, so views are not held after the view is
     * gone.
     */
    private var binding: EventAttendeesBinding? = null

    private lateinit var attendeesAdapter: EventAttendeesAdapter

    /**
     * Kept so searchUser can cancel an earlier collection before starting a new one.
     */
    private var searchJob: Job? = null

    /** The event's load, after which the host's controls can be told. */
    private var startJob: Job? = null

    private val actionHandler =
        PersonActionHandler { action, person ->
            val friendItem = person.friendItem ?: return@PersonActionHandler
            when (action) {
                PersonAction.MORE_OPTIONS -> viewModel.showUserOptionsSheet(friendItem)
                PersonAction.CLICK ->
                    if (friendItem.friend.isUser) {
                        val intent = ProfileActivity.Companion.createIntentById(requireContext(), friendItem.friend.id)
                        startActivity(intent)
                    }
                PersonAction.FOLLOW ->
                    if (person.isFollowable) {
                        // Follows only when the person is followable and has a non-null id.
                        person.id?.let { observeWithLoading(viewModel.observeFriend2(it), false) }
                    }
                PersonAction.UNFOLLOW ->
                    if (friendItem.friend.isUser) {
                        // Unfollowing happens only after the user confirms the dialog.
                        DialogFactory.showUserConfirmDialog(requireContext(), friendItem.friend) {
                            observeWithLoading(viewModel.userRepository.unfollowUser(friendItem.friend.id), false)
                        }
                    }
                PersonAction.INVITE ->
                    pickContactData(viewModel, friendItem.friend) { contactData ->
                        viewModel.inviteContact(contactData).inviteContactCollectLatestWhenCreated()
                    }
                PersonAction.ADD_FRIEND -> {
                    // Friend actions need the friend's key; when it is null, a generic fragment
                    // error is shown instead.
                    friendItem.friend.key?.let { userKey ->
                        observeWithLoading(viewModel.observeFriendRequest(friendItem.friend.id, userKey), false)
                    }
                        ?: showFragmentError()
                }
                PersonAction.UNFRIEND -> {
                    DialogFactory.showRemoveFriendDialog(requireContext(), friendItem.friend) {
                        friendItem.friend.key?.let { userKey ->
                            observeWithLoading(viewModel.observeUnfriend(friendItem.friend.id, userKey), false)
                        }
                            ?: showFragmentError()
                    }
                }
                PersonAction.ACCEPT_FRIEND -> {
                    friendItem.friend.key?.let { userKey ->
                        observeWithLoading(viewModel.observeBlock(friendItem.friend.id, userKey), false)
                    }
                        ?: showFragmentError()
                }
                PersonAction.CANCEL_REQUEST -> {
                    DialogFactory.showNameConfirmDialog(requireContext(), friendItem.friend.displayName) {
                        friendItem.friend.key?.let { userKey ->
                            observeWithLoading(viewModel.friendActionRepository.cancelFriendRequest(friendItem.friend.id, userKey), false)
                        }
                            ?: showFragmentError()
                    }
                }
                else -> {}
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate against this fragment's lifecycle, so sheet results are delivered
        // once it is at least started, which means a view exists for viewLifecycleOwner.
        childFragmentManager.setFragmentResultListener(ProfileFriendOptionsBottomSheet.requestKey, this) { _, bundle ->
            viewModel.handleBundleResult(viewLifecycleOwner, bundle, this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EventAttendeesBinding.inflate(inflater, container, false)
        // Set here, before onViewCreated runs, so initAdapter has a job to join.
        startJob = viewModel.onStart(scope)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        searchUser()
        collectUIEvents()
    }

    private fun collectUIEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only ShowUserOptionsSheet is handled. The sheet goes on childFragmentManager so its
            // result reaches the listener registered in onCreate.
            viewModel.actions.collect { action ->
                when (action) {
                    is InviteAttendeesViewModel.ViewAction.ShowUserOptionsSheet -> {
                        showSheetFromFragment(
                            ProfileFriendOptionsBottomSheet.newInstance(
                                action.scope,
                                action.displayName
                            ),
                            childFragmentManager
                        )
                    }
                }
            }
        }
    }

    override fun onOptionsFailed(option: ProfileFriendOptionsResult, e: Throwable?) {
        // Failures from the options sheet are shown as a fragment error.
        showFragmentError(e)
    }

    override fun onDismissed2() {}

    override fun onRemoveMember(option: ProfileFriendOptionsResult.RemoveMemberFromGroup) {}

    override fun onReportUser(option: ProfileFriendOptionsResult.ReportUserOption) {}

    private fun initAdapter() {
        requireBinding().recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // This may still be false before the event has loaded; setCanManage below corrects it
        // later.
        val isHost = viewModel.isCurrentUserHost()
        attendeesAdapter =
            EventAttendeesAdapter(isHost, viewModel.getCurrentUserId(), actionHandler)
        requireBinding().recyclerView.adapter =
            attendeesAdapter.withLoadStateFooter(
                RetryLoadStateAdapter { attendeesAdapter.retry() }
            )
        // The event loads on the IO dispatcher, so the host is known only once it has loaded.
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until the event load ends; a null startJob returns at once.
            startJob?.join()
            if (viewModel.isCurrentUserHost()) attendeesAdapter.setCanManage(true)
        }
        // Jump back to the top once a refresh for the current query has finished loading
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // distinctUntilChangedBy passes only changes in refresh state, so append loads do not
            // scroll. combine also fires when the query changes. For example, typing "ab" scrolls
            // to the top, the Loading refresh is filtered out, and the scroll repeats once the
            // refresh becomes NotLoading.
            attendeesAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .combine(tabViewModel.query) { _, query -> query }
                .collect { requireBinding().recyclerView.scrollToPosition(0) }
        }
    }

    private fun searchUser() {
        // Stops the previous collection so two PagingData streams never feed the adapter.
        searchJob?.cancel()
        // The query flow itself is passed, not its current value, so the view model can react to
        // later queries.
        val dataFlow = viewModel.searchMember(scope, tabViewModel.query)
        // collectLatest drops a pending submit when newer PagingData arrives; the collection is
        // tied to the view lifecycle.
        searchJob = dataFlow.collectLatestWhenStarted(viewLifecycleOwner) { attendeesAdapter.submitData(it) }
    }

    private fun requireBinding(): EventAttendeesBinding {
        // Throws outside the onCreateView to onDestroyView window.
        return binding!!
    }

    companion object {
        /**
         * newInstance writes the scope under this key and the scope delegate reads it back.
         */
        private const val KEY_SCOPE = "ATTENDEES_SCOPE"

        fun newInstance(scope: AttendeesScope): InviteAttendeesSheet {
            // Arguments are kept across recreation, so the scope survives process death and
            // configuration changes.
            return InviteAttendeesSheet().apply {
                arguments = Bundle().apply { putParcelable(KEY_SCOPE, scope) }
            }
        }
    }
}
