/*
 * Shows a list of people for one scope, and the scope's numeric type picks the title, the row
 * style, whether rows can be removed and how more data loads. onCreate reads back the arguments
 * written by newInstance, then createView starts the activity-shared PeopleViewModel with the
 * scope, user id and section key. bindView then sets up the toolbar, may ask for contacts access
 * and wires the list. The list is fed by the view model's items flow, while row taps go through
 * one action handler that calls the fragment-scoped ProfileViewModel and its repositories, then
 * updates onboarding state and shows notices.
 */
package co.pridalor.android.features.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.pridalor.android.R
import co.pridalor.android.features.onboarding.OnboardingViewModel
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.features.profile.ProfileViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pridalor.android.core.ui.extensions.collectWhenCreated
import com.pridalor.core.analytics.invite.InviteAnalyticsEvent
import com.pridalor.core.extensions.lazyArgument
import com.pridalor.ui.contacts.pickContactData
import com.pridalor.ui.extentions.setVisible
import com.pridalor.ui.fragment.BaseFragment
import com.pridalor.ui.viewholder.PersonTitleStyle
import com.pridalor.uimodel.PersonAction
import app.ui.PersonActionHandler
import com.pridalor.core.extensions.isNotNullOrEmpty
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.ui.addChildAttachListener
import app.ui.addScrollToBottomListener
import app.ui.setLoadingLayout
import app.databinding.FragmentPeopleBinding
import app.ui.common2.DialogFactory
import app.auth.OnboardingAction
import app.pelratec.FriendToaster
import javax.inject.Inject
import menu.tint

class PeopleFragment : BaseFragment() {
    companion object {
        /**
         * Builds the fragment with its arguments. The scope is always wrapped as a Normal scope
         * here, and no show-bar flag is written, so onCreate falls back to showing the toolbar.
         */
        fun newInstance(
            userId: Long,
            scope: Int,
            title: String?,
            sectionKey: String? = null,
        ): PeopleFragment =
            PeopleFragment().apply {
                arguments = Bundle().apply {
                    putLong("argUserId", userId)
                    putParcelable("argScope", PeopleViewModelScope.Normal(scope))
                    putString("ARG_TITLE", title)
                    putString("ARG_SECTION_KEY", sectionKey)
                }
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: FragmentPeopleBinding? = null
    /**
     * Throws once onDestroyView has cleared the binding, so it may only be read while the view
     * exists.
     */
    private val binding get() = _binding!!
    private var adapter: PeopleAdapter? = null
    /**
     * Scoped to the host activity, so other fragments of that activity share this list state;
     * profileViewModel below is scoped to this fragment instead.
     */
    private val viewModel by activityViewModels<PeopleViewModel> { viewModelFactory }
    private val onboardingViewModel by activityViewModels<OnboardingViewModel> { viewModelFactory }
    /**
     * Falls back to a Normal scope built with its default when the argument is absent.
     */
    private val scope: PeopleViewModelScope by lazyArgument("argScope", PeopleViewModelScope.Normal())

    private var holderType: PersonTitleStyle = PersonTitleStyle.PlainPersonStyle.PLAIN

    private var show = true

    private var title: String? = null

    /**
     * Only type 4 has a page name; every other scope yields null.
     */
    override fun getPageName() = "blocked_accounts".takeIf { scope.type == 4 }

    private var userId: Long? = null

    private var sectionKey: String? = null

    private val profileViewModel by viewModels<ProfileViewModel> {
        viewModelFactory
    }

    /**
     * Dispatches row actions: a user row without an id is ignored, and a non-user row only reacts
     * to invites.
     */
    private val listener = PersonActionHandler { action, person ->
        if (person.isUser) {
            val userId = person.id ?: return@PersonActionHandler
            when (action) {
                PersonAction.ADD_FRIEND -> {
                    // The click is reported before the null checks, so it is recorded even when
                    // the friend or request key is missing and the error is shown instead.
                    viewModel.submitAction(PeopleViewModel.Action.ClickPerson(person))
                    val friend = person.friend ?: return@PersonActionHandler onErrorNpe()
                    profileViewModel.addFriend(
                        friend.id,
                        person.requestKey ?: return@PersonActionHandler onErrorNpe()
                    ).observe(false) {
                        onboardingViewModel.markFollowed(friend.id)
                        FriendToaster.showFriendInfo(requireContext(), friend)
                    }
                }
                PersonAction.CANCEL_REQUEST -> {
                    val friend = person.friend ?: return@PersonActionHandler onErrorNpe()
                    // The cancel only runs after the user confirms, and a missing request key at
                    // that point shows the error; the trailing elvis also shows it when the dialog
                    // call itself returns null.
                    DialogFactory.showUserConfirmDialog(requireContext(), friend.displayName) {
                        val requestKey =
                            person.requestKey ?: return@showUserConfirmDialog onErrorNpe()
                        profileViewModel.friendActionRepository.cancelFriendRequest(
                            friend.id,
                            requestKey,
                        ).observe(false) {
                            onboardingViewModel.markUnfollowed(friend.id)
                            FriendToaster.showGenericNotice(requireContext())
                        }
                    } ?: onErrorNpe()
                }
                PersonAction.ACCEPT_FRIEND -> {
                    viewModel.submitAction(PeopleViewModel.Action.ClickPerson(person))
                    val requestKey = person.requestKey ?: return@PersonActionHandler onErrorNpe()
                    val ownerId = person.id ?: return@PersonActionHandler onErrorNpe()
                    profileViewModel.friendActionRepository.acceptFriendRequest(ownerId, requestKey).observe(true)
                }
                PersonAction.UNFOLLOW -> {
                    val friend = person.friend ?: return@PersonActionHandler
                    // Unlike the other friend cases, a missing friend here returns silently
                    // without showing an error.
                    DialogFactory.showUserConfirmDialog(requireContext(), friend) {
                        profileViewModel.unfollowUser(userId).observe(false) {
                            onboardingViewModel.markUnfollowed(userId)
                            FriendToaster.showFriendStatus(requireContext(), friend)
                        }
                    }
                }
                PersonAction.FOLLOW -> {
                    viewModel.submitAction(PeopleViewModel.Action.ClickPerson(person))
                    profileViewModel.follow(userId).observe(false) {
                        onboardingViewModel.markFollowed(userId)
                    }
                }
                // Ignoring is observed against the view lifecycle with an empty callback, unlike
                // the other actions.
                PersonAction.REMOVE -> profileViewModel.userRepository.ignoreUser(
                    userId
                ).observe(viewLifecycleOwner) {}
                // Unblocking needs confirmation in a dialog whose title carries the person's name;
                // the cancel button just closes it.
                PersonAction.UNBLOCK -> MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.unblock_confirm_prompt, person.name))
                    .setMessage(R.string.unblock_confirm_message)
                    .setPositiveButton(R.string.yes_unblock) { _, _ ->
                        profileViewModel.unblockUser(userId).observe(false)
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
                PersonAction.UNFRIEND -> {
                    val friend = person.friend
                        ?: return@PersonActionHandler onErrorNpe()

                    // The friend is removed only from the dialog's confirm callback.
                    DialogFactory.showUnfriendDialog(requireContext(), friend) {
                        profileViewModel.friendActionRepository.removeFriend(friend.id, friend.key ?: "").observe(false)
                    }
                }
                PersonAction.CLICK -> {
                    viewModel.submitAction(
                        PeopleViewModel.Action.ClickPerson(person)
                    )
                    // Opens the profile by the id checked at the top of the handler, after
                    // reporting the click.
                    startActivity(ProfileActivity.Companion.createIntentById(requireContext(), userId))
                }
                else -> {}
            }
        } else {
            when (action) {
                PersonAction.INVITE -> {
                    viewModel.submitAction(PeopleViewModel.Action.ClickPerson(person))
                    // A row without a friend item or friend does nothing; otherwise the user picks
                    // contact data before the invite is sent with the discover-people source.
                    val item = person.friendItem ?: return@PersonActionHandler
                    val friend = item.friend ?: return@PersonActionHandler
                    pickContactData(profileViewModel, friend) {
                        profileViewModel.inviteContact(
                            it,
                            InviteAnalyticsEvent.InviteSource.DISCOVER_PEOPLE
                        ).inviteContactCollectLatestWhenCreated(false) {
                            onboardingViewModel.markInvited(friend.id)
                            // Reloads the invited ids so the invited contact shows its new state.
                            viewModel.markContactInvited()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun initRecyclerView() {
        // The remove option, which the adapter takes as removable, is used only for the
        // suggestions of types 2 and 3.
        val showLetterSection = scope.type == 2 || scope.type == 3

        adapter = PeopleAdapter(
            listener,
            scope,
            viewModel.currentUserId,
            removable = showLetterSection,
            renderingOption = holderType,
            onHeaderClick = ::syncContacts,
            onQueryChanged = ::onSearch
        )

        binding.recyclerView.adapter = adapter

        // Every emission from the items flow replaces the adapter's data.
        viewModel.getItemsFlow().collectWhenCreated(viewLifecycleOwner) {
            adapter?.setData(it, null)
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())

            // Reaching the bottom asks for more with refresh false; loadData only acts for types
            // 2, 5 and 6.
            addScrollToBottomListener { loadData(false) }
            // Each attached row is reported as visible, if the adapter still has an item at that
            // position.
            addChildAttachListener {
                this@PeopleFragment.adapter?.getItemOrNull(it)?.let { item ->
                    viewModel.submitAction(PeopleViewModel.Action.OnPersonVisible(item))
                }
            }
        }

        // Type 2 starts its first load with refresh true; every other type hides the shimmer and
        // shows the list at once.
        when (scope.type) {
            2 -> loadData(true)
            else -> showContent()
        }
    }

    private fun loadData(refresh: Boolean) {
        // Type 2 reloads suggestions, passing the refresh flag on, and types 5 and 6 page further;
        // other types do nothing, so their lists change only through the items flow.
        when (scope.type) {
            2 -> {
                viewModel.getSuggestedPeopleLiveData().observe(refresh)
            }
            5, 6 -> {
                viewModel.loadMoreIfNeeded()
            }
        }
    }

    private fun onSearch(query: String) {
        viewModel.setQuery(query)
    }

    private fun syncContacts() {
        viewModel.submitAction(PeopleViewModel.Action.Empty)
        // When contactsFragment is null only the empty action is sent. Otherwise the sync result
        // goes to onboarding, together with whether this is the onboarding scope, and then to the
        // people view model.
        contactsFragment?.syncContacts { isSuccess ->
            onboardingViewModel.submitAction(OnboardingAction.ContactsSynced(isSuccess, scope is PeopleViewModelScope.Onboarding))
            viewModel.submitAction(PeopleViewModel.Action.OnContactsSynced(isSuccess))
        }
    }

    private fun showContent() {
        binding.recyclerView.adapter = adapter
        binding.loadingShimmer.setVisible(false)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Starts the view model before inflating, relying on onCreate having already read userId
        // and sectionKey from the arguments.
        viewModel.onStart(scope, userId, sectionKey)

        _binding = FragmentPeopleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(view: View) {
        autoDetectError(viewModel)
        val scopeType = scope.type
        setupToolbar()
        binding.toolbar.setVisible(show)
        // A non-empty title argument wins. Otherwise types 2 and 3 show the suggested label, type
        // 5 an empty title and the rest the users label; for example a type 3 scope with a null
        // title shows the suggested label.
        binding.toolbar.title =
            if (title.isNotNullOrEmpty()) {
                title
            } else {
                when (scopeType) {
                    2, 3 -> getString(R.string.suggested)
                    5 -> ""
                    else -> getString(R.string.users)
                }
            }
        val contactsGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        // The allow dialog appears only when contacts access is missing, the toolbar is hidden and
        // the scope is not onboarding. Fragments built by newInstance keep the toolbar, so they
        // never show it.
        if (!contactsGranted && !show && scope !is PeopleViewModelScope.Onboarding) {
            DialogFactory.showAllowDialog(requireContext(), ::syncContacts)
        }
        // Runs last, after the toolbar is set up, so the adapter is built with the row style
        // already chosen in onCreate.
        initRecyclerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let { arguments ->
            userId = arguments.getLong("argUserId")
            title = arguments.getString("ARG_TITLE")
            sectionKey = arguments.getString("ARG_SECTION_KEY")
            show = arguments.getBoolean("argShowBar", true)
        }
        // Type 5 rows use the bold title style and all others the plain one.
        holderType = if (scope.type == 5) PersonTitleStyle.BoldPersonTitleStyle.BOLD else PersonTitleStyle.PlainPersonStyle.PLAIN
    }

    private fun showEmpty() = Unit

    override fun hideLoading() {}

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only the onboarding scope gets the skip item, tinted after inflation.
        if (scope is PeopleViewModelScope.Onboarding) {
            inflater.inflate(R.menu.onboarding_permissions_menu, menu)
            menu.findItem(R.id.actionSkip)
                .tint(requireContext(), R.color.irl_ocean_500)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun onSuccess(data: Any?) {
        // no implementation
    }

    /** A null friend or request key shows the generic error. */
    private fun onErrorNpe() = showError(NullPointerException())

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { handleBackPressed() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding of the destroyed view; the next createView inflates a new one.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionSkip) {
            // Skip moves onboarding forward, and the click is still passed to the base class,
            // whose result is returned.
            onboardingViewModel.goToNextStep(true)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showLoading(show: Boolean) {
        // Fills the list with ten placeholder rows of the user cell layout and shows the shimmer;
        // showContent hides the shimmer again.
        binding.recyclerView.setLoadingLayout(R.layout.cell_user_holder, 10)
        binding.loadingShimmer.setVisible(true)
    }
}
