/*
 * Shows a paged list of the user's notifications in a swipe-to-refresh list, for one of two tabs
 * picked by the "TAB_TYPE" argument. `newInstance` stores the tab type, `onCreate` reads it, and
 * the lazy view model picks its class from it on first use. `onViewCreated` clears the status-bar
 * notifications, asks for a refresh, and starts observers and a local broadcast receiver.
 * `loadData` collects the paging flow into the adapter. Row taps go through the listener: friend
 * actions run view-model requests followed by `observeLoading`, and notification taps replay the
 * notification's content intent. A contacts sync broadcasts an action that the receiver turns into
 * a notifications update.
 */
package com.pridalor.notification.ui

import app.activities.ActivitiesActionListener
import app.activities.CachedActivitiesViewModel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import appsupport.ResultCallback
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.Status
import com.pridalor.notification.NotificationUtil
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.show
import com.pridalor.ui.fragment.SwipeRefreshFragment
import app.ui.common.ScrollLinearLayoutManager
import app.databinding2.SwipeRecyclerBinding
import app.ui.addScrollToBottomListener
import app.ui.showFragmentError
import app.ui.showFragmentToast
import app.pelratec.FriendToaster
import app.notification.UserNotificationItem
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import app.util.LogUtils
import res.R
import sync.SyncEvents
import ui.common.submitData
import androidx.lifecycle.LiveData
import com.pridalor.core.repository.Resource
import java.net.UnknownHostException

class ActivitiesFragment : SwipeRefreshFragment() {

    /**
     * Set only between `createView` and `onDestroyView`; `getBinding` throws outside that window.
     */
    private var binding: SwipeRecyclerBinding? = null

    // The following tab uses ActivitiesViewModel, the other tab its cached variant; both are activity-scoped.
    private val viewModel: ActivitiesViewModel by lazy {
        if (isFollowingTab) {
            ViewModelProvider(requireActivity(), baseViewModelFactory).get(ActivitiesViewModel::class.java)
        } else {
            ViewModelProvider(requireActivity(), baseViewModelFactory).get(CachedActivitiesViewModel::class.java)
        }
    }
    /**
     * Outlives the view: `initRecyclerView` creates it only when null, so a recreated view
     * reattaches the same adapter and listener.
     */
    private var adapter: NotificationsAdapter? = null
    private var tabType = 0
    /**
     * Tab type 0 is the "you" tab and any other value is the following tab; for example,
     * `newInstance(1)` gives `isFollowingTab` true and the page name "following_notifications".
     */
    private val isFollowingTab get() = tabType != 0

    private val notificationListener = object : ActivitiesActionListener {
        // With status `RequestReceived` this calls `observeUserState`, with `RequestSent` it does
        // nothing, and with any other status it calls `observeUserRelation`. Both calls need a
        // non-null key, and a missing key shows a generic error. On success the list updates and a
        // friend notice is toasted.
        override fun onFriendPrimaryAction(user: Friend, notificationId: Int) {
            if (user.friendStatus == FriendStatus.RequestReceived) {
                if (user.key != null) {
                    observeLoading(viewModel.observeUserState(user.id, user.key!!), true, null) {
                        viewModel.updateNotifications()
                        FriendToaster.showFriendNotice(requireContext(), user)
                    }
                } else {
                    showFragmentError()
                }
            } else if (user.friendStatus != FriendStatus.RequestSent) {
                if (user.key != null) {
                    observeLoading(viewModel.observeUserRelation(user.id, user.key!!), true, null) {
                        viewModel.updateNotifications()
                        FriendToaster.showFriendNotice(requireContext(), user)
                    }
                } else {
                    showFragmentError()
                }
            }
        }

        // Sync-contacts rows only start a sync. For other rows, one that is both seen and actioned
        // does nothing. Otherwise the view model resolves the stored notification, a null builder
        // stops the tap, and the content intent is sent at once, so tapping the row acts like
        // tapping the system notification.
        override fun onNotificationSelected(notificationItem: UserNotificationItem) {
            if (notificationItem.notification.isSyncContacts()) {
                syncContacts()
                return
            }

            ResultCallback {
                if (notificationItem.notification.isSeen() && notificationItem.notification.isActioned()) return@ResultCallback
                val notification = viewModel.getUserNotification(notificationItem)
                if (notification != null) {
                    viewModel.createNotificationBuilder(notification, requireContext())
                        ?: return@ResultCallback
                    // Request code 1 is shared by every tap, so `FLAG_UPDATE_CURRENT` makes each
                    // send carry the current notification's extras. Android 12 and later requires
                    // a mutability flag.
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        1,
                        NotificationUtil.createContentIntent(
                            requireContext(),
                            notification,
                            appModuleHelper
                        ),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    // A cancelled intent is only logged, and the tap then has no effect.
                    try {
                        pendingIntent.send()
                    } catch (e: PendingIntent.CanceledException) {
                        LogUtils.error(TAG, "onClickNotification", e)
                        e.printStackTrace()
                    }
                }
            }.onResult("")
        }

        override fun onFriendSecondaryAction(user: Friend, notificationId: Int) {
            // Observed with the fragment itself as owner, not the view lifecycle, so the observer
            // lasts until the fragment is destroyed. The list updates on loading and on error, and
            // success is ignored.
            viewModel.observeFriendData(user).observe(this@ActivitiesFragment) {
                when (it.status) {
                    Status.LOADING -> {
                        viewModel.updateNotifications()
                    }
                    Status.ERROR -> {
                        showFragmentError(it.message)
                        viewModel.updateNotifications()
                    }
                    else -> {
                    }
                }
            }
        }

        fun syncContacts() {
            // Nothing happens when no contacts fragment is found. A successful sync broadcasts the
            // action `syncReceiver` listens for, so this fragment refreshes itself through the
            // receiver.
            getContactsFragment()?.syncContacts(
                showProgress = true,
                syncCallback = { success ->
                    if (success) {
                        LocalBroadcastManager.getInstance(requireContext())
                            .sendBroadcast(Intent("com.pridalor.irl.ACTION_SYNCED_EMOJI"))
                    } else {
                        showFragmentToast(getString(R.string.error_sync_contacts))
                    }
                }
            )
        }
    }

    private val syncReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Registered in `onViewCreated` and unregistered in `onDestroyView`, so it only fires
            // while a view exists.
            viewModel.updateNotifications()
        }
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = getBinding().swipeRefresh

    private fun getBinding(): SwipeRecyclerBinding = binding!!

    override fun onDataLoaded(data: Any?) = Unit

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment machinery adds the root.
        binding = SwipeRecyclerBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun bindView(rootView: View) {
        super.bindView(rootView)
        // Runs after the base binding, and the recycler needs the inflated root passed in.
        itemDecoration = ScrollLinearLayoutManager(requireContext(), 5, -1)
        initRecyclerView(rootView)
    }

    private var itemDecoration: ScrollLinearLayoutManager? = null
    private lateinit var recyclerView: RecyclerView

    private fun initRecyclerView(rootView: View) {
        if (adapter == null) {
            adapter = NotificationsAdapter(requireContext(), notificationListener)
        }
        // Throws if the layout lacks this id.
        recyclerView = ViewCompat.requireViewById(rootView, R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Reaching the bottom asks the view model for the next page.
        recyclerView.addScrollToBottomListener {
            viewModel.loadMore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view-model access, which matters because the lazy view model fixes its
        // class on first use. Without arguments `tabType` stays 0 and the fragment shows the "you"
        // tab.
        arguments?.apply {
            tabType = getInt("TAB_TYPE")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in `onViewCreated`; the binding is dropped afterwards so the
        // view can be collected.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(syncReceiver)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // `cancelAll` removes every notification this app has posted to the status bar.
        super.onViewCreated(view, savedInstanceState)

        (requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
            ?.cancelAll()

        viewModel.clearMissedNotifications()
        // Passes the tab flag so the view model loads the matching feed.
        viewModel.refreshNotifications(isFollowingTab)

        observeData()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            syncReceiver,
            IntentFilter("com.pridalor.irl.ACTION_SYNCED_EMOJI")
        )
    }

    private fun observeData() {
        // Both observers use the view lifecycle and end with the view. The error is cleared after
        // it is shown because LiveData redelivers its last value to a new observer, and without
        // clearing the same error would reappear when the view is recreated.
        SyncEvents.syncCompleted().observe(viewLifecycleOwner) {
            viewModel.updateNotifications()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                showFragmentError(it)
                viewModel.clearError()
            }
        }
    }

    override fun onCloseRequested() {
        // Closing reloads the list from scratch through `loadData`.
        loadData()
    }

    /**
     * Each `loadData` call increments it, and a collector keeps working only while its captured
     * value is still the latest.
     */
    private var loadGeneration = 0

    /**
     * Hides the error panel, then builds a flow whose `catch` stops the refresh spinner and shows
     * an error with a retry button that calls `loadData` again. For example, the first load takes
     * generation 1. A retry takes generation 2, and the generation-1 collector stops at its next
     * emission, so only the newest load updates the adapter.
     */
    fun loadData() {
        updateLoadState(isLoadingError = false)
        val notifications = viewModel.observeNotifications()
            .catch {
                stopRefreshing(this@ActivitiesFragment.view)
                updateLoadState(isLoadingError = true, e = it) {
                    loadData()
                }
            }
        // Collection runs only while the owner is at least STARTED, and it restarts each time the
        // owner re-enters STARTED. Only the collector of the latest load keeps submitting data.
        val generation = ++loadGeneration
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            // The block runs again each time the view re-enters STARTED, and this check stops a
            // replaced load from restarting.
            if (generation != loadGeneration) return@addRepeatingJob
            notifications.takeWhile { generation == loadGeneration }.collect { pagingData ->
                stopRefreshing(this@ActivitiesFragment.view)
                this@ActivitiesFragment.adapter?.submitData(pagingData)
            }
        }
    }

    /**
     * Does nothing once the fragment is detached, and an error call with no throwable changes
     * nothing. A host-lookup failure shows the action button and hides the panel. Any other error
     * sets the label, shows the panel and wires the button to the retry. A non-error call hides
     * the panel.
     */
    private fun updateLoadState(isLoadingError: Boolean, e: Throwable? = null, retryAction: (() -> Unit)? = null) = with(getBinding().innerBinding) {
        if (activity != null) {
            if (isLoadingError) {
                if (e == null) return@with
                if (e is UnknownHostException) {
                    actionButton.visibility = View.VISIBLE
                    root.hide()
                } else {
                    labelText.text = getString(R.string.error_loading_data)
                    root.show()
                    actionButton.setOnClickListener {
                        retryAction?.invoke()
                    }
                }
            } else {
                root.hide()
            }
        }
    }

    /** Follows a friend action's request: the loader while it runs (if asked), [onSuccess] once it succeeds, the error otherwise. */
    private fun observeLoading(request: LiveData<out Resource<*>>, showProgress: Boolean, message: String?, onSuccess: () -> Unit) {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        // Success and error both hide the loader, whether or not it was shown.
        request.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> if (showProgress) showLoading()
                Status.SUCCESS -> { hideLoading(); onSuccess() }
                Status.ERROR -> { hideLoading(); showFragmentError(it.message) }
            }
        }
    }

    override fun getPageName(): String {
        // A page name for the tab, where 0 gives the "you" page.
        return if (!isFollowingTab) "you_notifications" else "following_notifications"
    }

    companion object {
        private val TAG = ActivitiesFragment::class.java.simpleName

        fun newInstance(tabType: Int) = ActivitiesFragment().apply {
            // Capacity 1 fits the single tab-type entry that `onCreate` reads back.
            arguments = Bundle(1).apply {
                putInt("TAB_TYPE", tabType)
            }
        }
    }
}
