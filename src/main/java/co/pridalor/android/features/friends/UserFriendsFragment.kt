/*
 * Shows a list of people in one of several modes (friend requests, mutual friends or, for any
 * other type, the plain friends list), chosen by an int type and an optional user key read from
 * the fragment arguments. The view model gets that filter when the view is created. Its uiState
 * flow fills a lazily built adapter and stops the refresh spinner, and its events flow opens a
 * friend-options bottom sheet. Row actions from the adapter open profiles, accept requests or
 * unfriend. Sheet results come back through the child fragment manager and are passed to the view
 * model.
 */
package co.pridalor.android.features.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.pridalor.android.R
import co.pridalor.android.features.options.user.UserOptionsScope
import co.pridalor.android.features.profile.ProfileFragment
import co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet
import co.pridalor.android.features.profile.ProfileFriendOptionsListener
import co.pridalor.android.features.profile.ProfileFriendOptionsResult
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.uimodel.PersonAction
import app.ui.common2.DialogFactory
import app.ui.common2.goToFragment
import app.ui.common2.showSheetFromFragment
import app.databinding.FriendsBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import people.GeneralizedPerson
import app.ui.PersonActionHandler
import app.ui.addScrollToBottomListener
import app.ui.setLoadingLayout
import app.ui.SearchViewKt
import app.ui.showFragmentError

/**
 * Fragment that holds info about the friends list with a certain user
 */
class UserFriendsFragment : InjectableFragment(), ProfileFriendOptionsListener {

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory
	private var _binding: FriendsBinding? = null
	/**
	 * Throws if read outside the span between onCreateView and onDestroyView, because _binding is
	 * null there.
	 */
	private val binding get() = _binding!!

	/**
	 * Stays null until the first state with items arrives, and is cleared in onDestroyView so that
	 * a recreated view builds a new adapter.
	 */
	private var friendsAdapter: FriendRequestAdapter? = null

	private val viewModel: UserFriendsViewModel by viewModels { viewModelFactory }
	/**
	 * Missing arguments give 0, which matches neither USER_FRIENDS_REQUESTS nor
	 * USER_FRIENDS_MUTUAL, so configureTitle leaves the search bar and title unchanged.
	 */
	private val userFriendsType: Int by lazy { arguments?.getInt(ARG_TYPE) ?: 0 }
	private val userKey: String? by lazy { arguments?.getString(USER_KEY) }

	/**
	 * Acts only when the person carries a friend; anything else is ignored. Accept and remove need
	 * the friend's key, and without it an error is shown instead.
	 */
	private val actionButtonListener = PersonActionHandler { action: PersonAction, person: GeneralizedPerson ->
		person.friend?.let { friend ->
			when (action) {
				PersonAction.CLICK -> openProfile(friend.id)
				PersonAction.ACCEPT_FRIEND -> {
					friend.key?.also {
						val userId = friend.id
						viewModel.observeFriendStatusById(userId, it).observe(true)
					} ?: showFragmentError()
				}
				PersonAction.UNFRIEND -> viewModel.showFriendOptionsBottomSheet(friend)
				// The removal runs only from the dialog callback, after the user confirms.
				PersonAction.REMOVE ->
					DialogFactory.showUnfriendDialog(requireContext(), friend) {
						friend.key?.let { viewModel.observeFriendStatus(it).observe(true) }
							?: showFragmentError()
					}
				else -> {}
			}
		}
	}

	/**
	 * Pushes a fresh instance of this fragment in requests mode, with no user key, onto the back
	 * stack.
	 */
	private val seeMoreRequestsListener: () -> Unit = {
		goToFragment(newInstance(USER_FRIENDS_REQUESTS), addToBackStack = true)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Registered with this fragment as lifecycle owner, so results from sheets shown through
		// childFragmentManager reach onFriendOptionsResult.
		childFragmentManager.setFragmentResultListener(
			ProfileFriendOptionsBottomSheet.requestKey,
			this
		) { resultKey: String, bundle: Bundle ->
			onFriendOptionsResult(
				resultKey, bundle
			)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		_binding = FriendsBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
		// Dropping the adapter makes setupRecyclerView run again and attach a new one to the new
		// binding's recycler view.
		friendsAdapter = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupSearch()

		configureTitle()

		binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
	    binding.friendsRecyclerView.setLoadingLayout(R.layout.placeholder_tile_item)

		// The filter is set before uiState is collected, so the collected states belong to the
		// chosen type and key.
		viewModel.setFilter(userFriendsType, userKey)

		// Display an error to the user if one occurs
		viewModel.errorLiveData.observe(viewLifecycleOwner) { showFragmentError(it) }

		viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED){
			viewModel.uiState.collect { state ->

				// The list is only set up once there are items to show
				if (state.items.isNotEmpty() || friendsAdapter != null) {
					if (friendsAdapter == null) {
						setupRecyclerView()
					}

					friendsAdapter?.setData(state.items, null)
				}

				// Stop the refresh indicator once loading has finished
				if (!state.isLoadingFromServer) {
					binding.swipeRefreshLayout.isRefreshing = false
				}

			}
		}

		// Collected in the view's scope, so events are not tied to the
		// STARTED window used for uiState.
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.events.collect {

				when (it) {
					is UserFriendsViewModel.UiEvent.ShowFriendOptionsBottomSheet -> showFriendOptions(it.user)

				}
			}
		}
	}

	override fun onReportUser(option: ProfileFriendOptionsResult.ReportUserOption) {
		super.onReportUser(option)
	}

	override fun onRemoveMember(group: ProfileFriendOptionsResult.RemoveMemberFromGroup) {
		super.onRemoveMember(group)
	}

	override fun onDismissed2() {
		super.onDismissed2()
	}

	private fun openProfile(id: Long) {
	    goToFragment(ProfileFragment.newInstanceForUserId(id), addToBackStack = true)
	}

	private fun setupSearch() {
		// Search Implementation
		SearchViewKt.setOnQueryChangeListener(binding.localSearchView) { query ->
			viewModel.query = query
		}
	}

	/**
	 * Both requests and mutual modes hide the search bar and set their own toolbar title.
	 */
	private fun configureTitle() {
		when (userFriendsType) {
			USER_FRIENDS_REQUESTS -> {
				binding.searchLayout.hide()
				binding.toolbar.title = getString(R.string.friend_requests) //Change title
			}
			USER_FRIENDS_MUTUAL -> {
				binding.searchLayout.hide()
				binding.toolbar.title = getString(R.string.mutual_friends) //Change title
			}
		}
	}

	private fun setupRecyclerView() {
		friendsAdapter = FriendRequestAdapter(
			requireContext(),
			viewModel.currentUserId,
			actionButtonListener,
			seeMoreRequestsListener)

		// The shimmer placeholder stops only when the real adapter is attached.
		binding.shimmerLayout.stopShimmer()
		binding.friendsRecyclerView.adapter = friendsAdapter
		binding.friendsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
		// Scrolling to the bottom asks the view model to load more entries.
		binding.friendsRecyclerView.addScrollToBottomListener { viewModel.loadMoreIfNeeded() }
		// With no item animator, rows change without animation when setData replaces the list.
		binding.friendsRecyclerView.itemAnimator = null
	}

	private fun onRefresh() {
		// Pull-to-refresh only resets the view model's search. The spinner stops when a later
		// state reports isLoadingFromServer as false.
		viewModel.resetSearch()
	}

	private fun showFriendOptions(friend: Friend) {
		// The sheet is scoped to the profile of the given friend and shows that friend's user
		// name.
		val bottomSheet = ProfileFriendOptionsBottomSheet.newInstance(
			UserOptionsScope.ProfileScope(FriendItem.FACTORY.create(friend)),
			friend.userName
		)
		showSheetFromFragment(bottomSheet, childFragmentManager)
	}

	override fun onOptionsFailed(option: ProfileFriendOptionsResult, t: Throwable?) {
		showFragmentError(t)
	}

	/**
	 * Result listener for [ProfileFriendOptionsBottomSheet] to respond to click on items in the sheet.
	 */
	private fun onFriendOptionsResult(@Suppress("UNUSED_PARAMETER") resultKey: String, bundle: Bundle) {
		// Passes this fragment as the ProfileFriendOptionsListener, so outcomes can come back
		// through its callbacks, such as onOptionsFailed.
		viewModel.handleBundleResult(viewLifecycleOwner, bundle, this)
	}

	companion object {
		private const val ARG_TYPE = "ARG_TYPE"
		private const val USER_KEY = "USER_KEY"
		const val USER_FRIENDS_REQUESTS = 1
		const val USER_FRIENDS_MUTUAL = 2

		/**
		 * The type is stored under ARG_TYPE and the key, which may be null, under USER_KEY. Both
		 * are read lazily by the properties above.
		 */
		fun newInstance(type: Int, key: String? = null): UserFriendsFragment =
			UserFriendsFragment().apply {
				val args = Bundle()
				args.putInt(ARG_TYPE, type)
				args.putString(USER_KEY, key)
				arguments = args
			}
	}
}
