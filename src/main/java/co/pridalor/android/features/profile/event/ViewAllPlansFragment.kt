/*
 * Shows a vertical list of one user's plans, with the list kind, toolbar title and user id taken
 * from the arguments that newInstance stores. ViewAllPlanViewModel is started with the kind and
 * user id, and its plans LiveData is fed into ExplorePlanAdapter; any non-null value from the
 * shared EventLiveData makes the list reload. Row taps go to upcomingInviteListener, which opens
 * screens, shows the share sheet or calls ProfileViewModel, and its overflow menu sends choices to
 * invitePopupListener. Menu actions watch the status of the LiveData that ProfileViewModel returns
 * to show or hide loading and reload the list on success. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package co.pridalor.android.features.profile.event

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.common.submitData
import co.pridalor.android.R
import app.core.AppFacade
import app.databinding.ViewAllPlansFragmentBinding
import app.device.PlanMenuListener
import app.device.PlanPopupMenu
import app.explore.plan.ExplorePlanAdapter
import app.sharing.ShareIntent
import app.ui.friends.FriendActionListener
import app.ui.items.InviteItem
import app.ui.showFragmentError
import app.ui.showTextToast
import app.ui.state.EventLiveData
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.home.HomeFragment
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.features.profile.ProfileViewModel
import co.pridalor.android.features.sharing.ShareSheet
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.Status.ERROR
import com.pridalor.core.repository.Status.LOADING
import com.pridalor.core.repository.Status.SUCCESS
import com.pridalor.ui.extentions.validateApplyAllRecurringInvite
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.ui.interfaces.LoadingObservable
import com.pridalor.ui.interfaces.OnShareClickListener
import com.pridalor.uimodel.ViewMode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import android.widget.Toast

class ViewAllPlansFragment : InjectableFragment() {
    /**
     * Must be injected before the lazy view models below are first read, which happens in
     * onViewCreated.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! calls hold only while the
     * view exists.
     */
    private var binding: ViewAllPlansFragmentBinding? = null

    /**
     * Both view models are scoped to this fragment and created on first access through the
     * injected factory.
     */
    private val profileViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java) }
    private val viewAllPlanViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(ViewAllPlanViewModel::class.java) }

    /**
     * Assigned in onViewCreated; the row listener's error handlers call updateSelection and
     * notifyItemChanged on it, so they rely on the view having been created.
     */
    private lateinit var adapter: ExplorePlanAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = ViewAllPlansFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from keeping the destroyed view hierarchy
        // reachable.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // The title is null when the fragment has no arguments.
        binding.toolbar.title = arguments?.getString(ARG_TITLE)

        // Bundle.getLong and getInt return 0 for a missing key, so these values are null only when
        // the arguments Bundle itself is null.
        val userId = arguments?.getLong(ARG_USERID)
        val type = arguments?.getInt(ARG_TYPE)

        if (userId != null && type != null) {
            // Without arguments no observation is started here, and the list gets no plans from
            // this call.
            viewAllPlanViewModel.startObserving(type, userId)
        }

        val plansList = binding.plansList

        plansList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // upcomingInviteListener is a property initialised while the fragment is constructed, so
        // it is ready by the time this runs even though it is declared further down.
        adapter = ExplorePlanAdapter(requireContext(), upcomingInviteListener)

        plansList.adapter = adapter

        // Tied to viewLifecycleOwner so the observer goes away with the view; a null event is
        // ignored and any other value reloads the list.
        EventLiveData.getInstance().observe(
            viewLifecycleOwner,
            FunctionObserver {
                if (it != null) {
                    viewAllPlanViewModel.refresh()
                }
            })

        // Each new list from the view model replaces the adapter's contents.
        viewAllPlanViewModel.plans.observe(
            viewLifecycleOwner,
            FunctionObserver { dataItems ->
                adapter.submitData(dataItems)
            })
    }

    /**
     * Receives the choices from the popup menu opened in onFriendViewClick.
     */
    private val invitePopupListener = object : PlanMenuListener {
        override fun onDeleteSinglePlan(event: Plan) {
            // The result is observed with the fragment itself as owner, not the view lifecycle, so
            // this observer lasts until the fragment is destroyed.
            profileViewModel.deleteInvite(event.id)
                .observe(
                    this@ViewAllPlansFragment,
                    FunctionObserver {
                        // LOADING shows the indicator; SUCCESS hides it and reloads the list;
                        // ERROR only hides it, with no message; any other status does nothing.
                        when (it.status) {
                            LOADING -> {
                                showLoading()
                            }
                            SUCCESS -> {
                                hideLoading()
                                viewAllPlanViewModel.refresh()
                            }
                            ERROR -> {
                                hideLoading()
                            }
                            else -> {

                            }
                        }
                    }
                )
        }

        override fun onRemoveFromPlans(event: Plan) {
            profileViewModel.leaveEvent(event.id)
                .observe(
                    this@ViewAllPlansFragment,
                    FunctionObserver {
                        when (it.status) {
                            LOADING -> {
                                showLoading()
                            }
                            SUCCESS -> {
                                hideLoading()
                                viewAllPlanViewModel.refresh()
                            }
                            ERROR -> {
                                hideLoading()
                            }
                            else -> {

                            }
                        }
                    }
                )
        }

        // Same flow as the other menu actions, except success also shows a long toast; section is
        // not used.
        override fun reportInvite(event: Plan, section: LegacyExploreSection?) {
            profileViewModel.reportInvite(event.id).observe(
                this@ViewAllPlansFragment,
                FunctionObserver {
                    when (it.status) {
                        LOADING -> {
                            showLoading()
                        }
                        SUCCESS -> {
                            hideLoading()
                            viewAllPlanViewModel.refresh()
                            activity?.showTextToast(getString(R.string.report_invite_toast_message), Toast.LENGTH_LONG)
                        }
                        ERROR -> {
                            hideLoading()
                        }
                        else -> {

                        }
                    }
                })
        }

        override fun onPlanDeleted(event: Plan, status: Boolean) {
            // The menu's Boolean is passed straight to hideInvite along with the plan id.
            profileViewModel.hideInvite(event.id, status)
                .observe(
                    this@ViewAllPlansFragment,
                    FunctionObserver {
                        when (it.status) {
                            LOADING -> {
                                showLoading()
                            }
                            SUCCESS -> {
                                hideLoading()
                                viewAllPlanViewModel.refresh()
                            }
                            ERROR -> {
                                hideLoading()
                            }
                            else -> {

                            }
                        }
                    }
                )
        }

        override fun onSeeFewerLikeThis(event: Plan, section: LegacyExploreSection?) {
            profileViewModel.seeFewer(event.id)
                .observe(
                    this@ViewAllPlansFragment,
                    FunctionObserver {
                        when (it.status) {
                            LOADING -> {
                                showLoading()
                            }
                            SUCCESS -> {
                                hideLoading()
                                viewAllPlanViewModel.refresh()
                            }
                            ERROR -> {
                                // Unlike the other menu actions, a failure here shows the error
                                // message before hiding the indicator.
                                showFragmentError(it.message)
                                hideLoading()
                            }
                            else -> {

                            }
                        }
                    }
                )
        }

        // Opens the invite screen in editing mode for this plan.
        override fun onEditPlan(event: Plan) {
            val intent = InviteActivity.createIntent(
                requireContext(),
                inviteId = event.id,
                viewMode = ViewMode.EDITING
            )
            startActivity(intent)
        }

        override fun onViewPublicPlan(event: Plan) {
            // Opens the parent invite, so inviteId is null when the plan has no parent.
            val intent = InviteActivity.createIntent(
                requireContext(),
                inviteId = event.parentInvite?.id
            )
            startActivity(intent)
        }
    }

    /**
     * Handles both the row callbacks from ExplorePlanAdapter and the share sheet's callbacks.
     */
    private val upcomingInviteListener = object : FriendActionListener, OnShareClickListener {
        override fun onFriendSelected(position: Int, user: Friend) {
            val intent = ProfileActivity.Companion.createIntentById(requireContext(), user.id)
            startActivity(intent)
        }

        override fun onFriendToggled(
            position: Int,
            invite: InviteItem,
            status: Boolean
        ) {
            // On success the home screen is asked to refresh; on error the row's toggle is set
            // back to !status, its state before the tap.
            profileViewModel.interestedInvite(invite.plan.id, status, false)
                .observe(this@ViewAllPlansFragment, FunctionObserver {
                    when (it.status) {
                        SUCCESS -> {
                            HomeFragment.requestRefresh(true)
                        }
                        ERROR -> {
                            showFragmentError(it.message)
                            adapter.updateSelection(position, !status)
                        }
                        else -> {
                            // No Op
                        }
                    }
                })
        }

        override fun onFriendClick(position: Int, invite: InviteItem) {
            // Does nothing when the fragment is not attached to an activity.
            activity?.let {
                val intent = InviteActivity.createIntent(
                    context = it,
                    inviteId = invite.plan.id,
                    viewMode = ViewMode.CHAT
                )
                it.startActivity(intent)
            }
        }

        override fun onFriendMoreClick(position: Int, invite: InviteItem) {
            // Passing this listener sends the user's share choice back to handleShareClick below.
            ShareSheet.forInvite(invite.plan.id)
                .showWithListener(
                    parentFragmentManager,
                    "SHARE_SHEET",
                    this
                )
        }

        override fun onFriendRemove(position: Int, invite: InviteItem) {
            // The callback receives applyToAll; it is observed with viewLifecycleOwner, and on
            // error the row is redrawn from its bound data.
            validateApplyAllRecurringInvite(invite.plan) { applyToAll ->
                profileViewModel.removeFromPlans(invite.plan.id, applyToAll)
                    .observe(viewLifecycleOwner, FunctionObserver {
                        when (it.status) {
                            SUCCESS -> {
                                HomeFragment.requestRefresh(true)
                            }
                            ERROR -> {
                                showFragmentError(it.message)
                                adapter.notifyItemChanged(position)
                            }
                            else -> {
                                // No-op
                            }
                        }
                    })
            }
        }

        override fun onFriendViewClick(view: View, invite: InviteItem, position: Int) {
            // The current user id and the invite status go to the menu along with the plan, and
            // its choices come back through invitePopupListener.
            PlanPopupMenu.showPlanMenu(
                requireContext(),
                profileViewModel.getCurrentUserId(),
                view,
                invite.plan,
                invite.status,
                invitePopupListener,
                null
            )
        }

        // Holds the last time passed to setLastShareTime.
        private var lastShareTime: Long = 0

        override fun setLastShareTime(time: Long) {
            lastShareTime = time
        }

        // These getters forward to the fragment's own members on every access.
        override val loadingObservable: LoadingObservable
            get() = this@ViewAllPlansFragment
        override val fragment: Fragment
            get() = this@ViewAllPlansFragment
        override val dispatcher: CoroutineDispatcher
            get() = this@ViewAllPlansFragment.dispatcher
        override val shareHelper: AppFacade
            get() = this@ViewAllPlansFragment.shareHelper
        // Unlike the getters above, this is read once, when the listener object is created.
        override val shareLauncher: ActivityResultLauncher<Intent> =
            this@ViewAllPlansFragment.shareLauncher

        // An InviteItem is unwrapped to its Plan before the fragment's own share handling runs;
        // any other data is passed through unchanged.
        override fun handleShareClick(shareIntent: ShareIntent, data: Any): Boolean {
            when (data) {
                is InviteItem -> {
                    return super@ViewAllPlansFragment.handleShareClick(shareIntent, data.plan)
                }
            }
            return super@ViewAllPlansFragment.handleShareClick(shareIntent, data)
        }
    }

    companion object {
        const val ARG_USERID: String = "ARG_USERID"
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_TYPE = "ARG_TYPE"

        /**
         * Stores the title, list kind and user id under the keys that onViewCreated reads back.
         */
        fun newInstance(type: Int, title: String, userId: Long): ViewAllPlansFragment {
            val fragment = ViewAllPlansFragment()
            val bundle = Bundle()
            bundle.putString(ARG_TITLE, title)
            bundle.putInt(ARG_TYPE, type)
            bundle.putLong(ARG_USERID, userId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
