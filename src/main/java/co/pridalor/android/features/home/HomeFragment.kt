/*
 * Shows a calendar above a scrolling list of plans and invites, and keeps the two in step.
 * HomeViewModel supplies the list items, date-header pairs and a map from days to list positions.
 * Observers push these into PlansAdapter, a header decoration and a calendar highlight decorator.
 * When scrolling stops, the calendar selects the day of the top row; tapping a day smooth-scrolls
 * the list to that day's position. Rows near the end, or a load-more row, make the view model
 * advance the calendar range. onCreate assigns viewModel, which bindView and every observer then
 * read.
 */
package co.pridalor.android.features.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.launch.LaunchScreenActivity
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.features.profile.ProfileFriendOptionsResult
import co.pridalor.android.features.report.ReportSheet
import co.pridalor.android.features.subscription.SubscriptionFragment
import co.pridalor.android.view_objects.viewholder.event.PeopleCarouselListener
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.report.ReportContext
import com.pridalor.ui.extentions.setVisible
import com.pridalor.ui.fragment.SwipeRefreshFragment
import com.pridalor.uimodel.ViewMode
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import app.databinding.FragmentHomeBinding
import app.chat.endOfDay
import app.chat.formatMonthName
import app.chat.toCalendarDay
import app.chat.toDate
import app.ui.widgets.DateHeadersDecoration
import app.ui.widgets.HighlightedDatesDecorator
import app.ui.widgets.SelectedDateDecorator
import app.ui.widgets.SelectorDrawableDecorator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.ui.items.DateItem
import app.ui.items.InviteItem
import app.ui.items.LoadMoreItem
import java.net.UnknownHostException
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.social.DataItem
import app.ui.common2.goToFragment
import app.ui.common2.showSheetForBaseFragment
import org.threeten.bp.LocalDate
import app.ui.PlanHelpersKt
import app.ui.common.ScrollLinearLayoutManager
import app.pelratec.FriendToaster
import javax.inject.Inject

class HomeFragment : SwipeRefreshFragment(), View.OnClickListener {

    /**
     * Routes row taps to screens: the creator's profile, an invite's chat, a new invite, or the
     * subscription list.
     */
    private val mPlanListener: PlansAdapter.PlanActionListener = object : PlansAdapter.PlanActionListener {
        override fun onPlanSelected(plan: Plan) {
            // A plan without a creator does nothing when tapped.
            plan.creator?.let {
                startActivity(ProfileActivity.Companion.createIntentById(requireContext(), it.id))
            }
        }

        override fun onInviteSelected(invite: Plan) {
            // A recurring invite is opened through the event looked up for its recurring id and
            // date. Both values are forced non-null, so a recurring plan missing either one throws
            // here.
            if (invite.isRecurring) {
                observeWithLoading(
                    viewModel.observeEvents(invite.recurringInviteId!!, invite.date!!),
                    onError = null
                ) { event: Event? ->
                    if (event != null) {
                        startActivity(
                            InviteActivity.createIntent(
                                requireContext(),
                                event.irlEvent.eventId,
                                ViewMode.CHAT
                            )
                        )
                    }
                    // Sets the shared flag so the next refresh reloads the plans. This happens
                    // even when no event came back.
                    requestRefresh(true)
                }
            } else {
                startActivity(
                    InviteActivity.createIntent(
                        requireContext(),
                        invite.id,
                        ViewMode.CHAT
                    )
                )
            }
        }

        override fun onEmptyInviteTapped() {
            startActivity(
                InviteActivity.createIntent(
                    requireContext()
                )
            )
        }

        override fun onSeeAllTapped() {
            this@HomeFragment.goToFragment(SubscriptionFragment.newInstance())
        }

        // The carousel's more action opens the same subscription screen as see-all.
        override fun onCarouselMoreTapped() {
            onSeeAllTapped()
        }

    }

    /**
     * Nullable because the view can be destroyed while the fragment lives on. It is set in
     * createView, cleared in onDestroyView, and read through requireBinding.
     */
    private var binding: FragmentHomeBinding? = null
    private lateinit var viewModel: HomeViewModel
    /**
     * Kept so the old highlight decorator can be removed before a new one is added.
     */
    private var dayDecorator: HighlightedDatesDecorator? = null
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * One smooth scroller is reused for calendar day taps and for the scroll-to-top button. It is
     * created at the end of bindView.
     */
    private lateinit var scheduleScroller: ScrollLinearLayoutManager

    private var plansAdapter: PlansAdapter? = null
    /**
     * True while the calendar shows whole months and false in week mode; onClick uses it to pick
     * the toggle direction.
     */
    private var monthMode = false
    /**
     * Passed as true only to the first getAllPlans call, then cleared.
     */
    private var firstLoad = true
    /**
     * The day last taken from the list's top row; null when that row carries no date.
     */
    private var selectedDay: CalendarDay? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Item count at the last near-end advance, so one list size triggers advanceCalendar at most
     * once. It starts at -1 so the first check always differs.
     */
    private var lastItemCount = -1


    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Syncing only once scrolling comes to rest keeps the calendar from jumping on every
            // frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                syncCalendarToList()
            }
        }
    }

    /**
     * The first visible row decides the calendar day: an InviteItem or DateItem gives its date,
     * and any other row type clears the selection. Example: the top row is a DateItem for the 14th
     * and selectedDay is the 12th, so the calendar pages to the 14th and selects it.
     */
    private fun syncCalendarToList() {
        val binding = requireBinding()
        val firstPos = (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // A negative position means no row is visible, for example when the list is empty.
        if (firstPos < 0) return
        val adapter = plansAdapter
        if (adapter != null) {
            val item = adapter.getItem(firstPos)
            if (item != null) {
                val day = when (item) {
                    is InviteItem -> item.date2?.toCalendarDay()
                    is DateItem -> item.date?.toCalendarDay()
                    else -> null
                }
                // Skips all calendar work when the day has not changed, including when both are
                // null.
                if (selectedDay != day) {
                    selectedDay = day
                    if (day != null) {
                        binding.mCalendarView.setCurrentDate(day, true)
                        binding.mCalendarView.setSelectedDate(selectedDay)
                    } else {
                        binding.mCalendarView.clearSelection()
                    }
                    binding.mCalendarView.invalidateDecorators()
                }
            }
        }
        // Runs even when the adapter or the top row is missing.
        loadMoreIfNeeded()
    }

    /**
     * True only for an InviteItem dated today. The scroll-to-top button is hidden while such a row
     * is on top.
     */
    private fun isTodayPlan(item: DataItem?) =
        if (item is InviteItem) DateBaseHelper.isSameDay(
            item.date2,
            CalendarDay.today().toDate()
        )
        else false

    companion object {
        /**
         * Lives in the companion, so every instance shares it and it outlives the view.
         * requestRefresh sets it and refresh consumes it.
         */
        private var pendingRefresh = false

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }

        fun requestRefresh(shouldRefresh: Boolean) {
            pendingRefresh = shouldRefresh
        }
    }

    /**
     * Every error the view model emits is shown as an error state.
     */
    private val mErrorObserver = Observer<Throwable?> {
        updateErrorState(true, it)
    }

    private val mLoadingObserver = Observer<Boolean> {
        if (it) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * A non-null list means data arrived, so the shimmer placeholder stops and hides. The
     * one-second delay lets the submitted list be laid out before loadMoreIfNeeded reads the last
     * visible position.
     */
    private val mInvitesObserver = Observer<List<DataItem>> {
        if (it != null) {
            requireBinding().shimmerLayout.stopShimmer()
            requireBinding().shimmerLayout.setVisible(false)
        }
        plansAdapter?.submitList(it)
        lifecycleScope.launch {
            delay(1000)
            loadMoreIfNeeded()
        }
    }

    /**
     * Rebuilds the date headers from (position, item) pairs. Old decorations are removed first so
     * headers do not stack, and an empty list leaves none.
     */
    private val mScheduleObserver = Observer<List<Pair<Int, DataItem>>> {
        val lv = requireBinding().recyclerView
        PlanHelpersKt.removeAllItemDecorations(lv)

        if (it.isNotEmpty()) {
            lv.addItemDecoration(DateHeadersDecoration(lv.context, it))
        }
    }

    /**
     * Returns early when not attached to a context. Each day that is a key in the map gets
     * highlighted. The old decorator is swapped out so highlights from a previous map do not
     * remain.
     */
    private val mDayCountObserver = Observer<Map<CalendarDay, Int>> {
        val ctx = context ?: return@Observer
        dayDecorator?.let { requireBinding().mCalendarView.removeDecorator(it) }
        dayDecorator = HighlightedDatesDecorator(
            ContextCompat.getColor(ctx, R.color.irl_ocean_400),
            ctx.resources.getDimension(R.dimen.calendar_day_headers_paddingbottom),
            it
        )
        requireBinding().mCalendarView.addDecorator(dayDecorator!!)

    }

    override fun getPageName(): String {
        return "calendar"
    }

    /**
     * Stops the swipe spinner, hides the retry view and asks for all plans. firstLoad is true only
     * for the first call.
     */
    fun reload() {
        stopRefreshing(view)
        updateErrorState(false, null)
        viewModel.getAllPlans(true, firstLoad)
        if (firstLoad) firstLoad = false
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onCloseRequested() {
        reload()
    }

    /**
     * Wires the toolbar, calendar, adapter, item animations and scroll listeners.
     */
    override fun bindView(rootView: View) {
        val b = requireBinding()
        super.bindView(rootView)
        b.toolbarHome.setNavigationOnClickListener { handleBackPressed() }

        initializeCalendar()

        // The logout-error stream is observed only when the current user id is 0. On emission the
        // launch screen opens in a new task and the old back stack is cleared.
        if (viewModel.userRepository.getCurrentUserId() == 0L) {
            viewModel.observeLogoutError().observe(viewLifecycleOwner) {
                val intent = Intent(context, LaunchScreenActivity::class.java)
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                startActivity(intent)
            }
        }

        // Both the title and the arrow toggle between month and week mode through onClick.
        b.mTitleTxt.setOnClickListener(this)
        b.mExpandIcon.setOnClickListener(this)

        val peopleListener = PeopleCarouselListener.create(
            viewModel,
            this,
            profileFollowingOptionsExecutor = viewModel,
            onReport = ::reportUser,
        )
        // The adapter receives the current user id as it is when the view binds.
        plansAdapter = PlansAdapter(
            requireContext(),
            viewModel.userRepository.getCurrentUserId(),
            mPlanListener,
            peopleListener,
        )
        b.recyclerView.adapter = plansAdapter

        mLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        b.recyclerView.layoutManager = mLayoutManager
        // The cast expects the RecyclerView's default item animator; any other animator type
        // throws ClassCastException. Turning off change animations stops updated rows from
        // cross-fading.
        val animator = b.recyclerView.itemAnimator as DefaultItemAnimator
        animator.supportsChangeAnimations = false
        animator.addDuration = 160
        animator.moveDuration = 160
        animator.changeDuration = 160
        animator.removeDuration = 120

        b.recyclerView.addOnScrollListener(mScrollListener)

        // The button shows only when the list has moved off its first row and the top row is not
        // today's invite. Example: first visible 0 hides it; first visible 7 with a DateItem on
        // top shows it.
        b.recyclerView.setOnVisibleItemsChangedListener { firstVisibleItemPosition: Int, _: Int ->
            val item = plansAdapter?.getItem(firstVisibleItemPosition)
            if (item != null) b.scrollToTopButton.setVisible(
                isTodayPlan(item).not() && firstVisibleItemPosition != 0
            )
        }
        b.scrollToTopButton.setOnClickListener { scrollToFirstInvite() }

        scheduleScroller = ScrollLinearLayoutManager(requireContext(), 5, -1)
    }


    /**
     * Jumps to the first DateItem in the current invites. It returns true whether or not there was
     * anything to scroll to.
     */
    fun scrollToFirstInvite(): Boolean {
        viewModel.invites.value?.let {
            val position = it.indexOfFirst { it is DateItem }
            if (position >= 0) {
                scheduleScroller.jumpToPosition(position, mLayoutManager)
            }
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Dates before today are blocked. A month change updates the title and passes that month's
     * date to the view model. Selecting a day scrolls to its mapped position, and a long press
     * opens invite creation for that date.
     */
    private fun initializeCalendar() {
        val b = requireBinding()
        b.mCalendarView.state()
            .edit()
            .isCacheCalendarPositionEnabled(true)
            .setMinimumDate(CalendarDay.today())
            .commit()
        b.mCalendarView.setTopbarVisible(false)
        b.mTitleTxt.text =
            DateBaseHelper.toDate(b.mCalendarView.currentDate.date).formatMonthName()
        // set handlers
        b.mCalendarView.setOnMonthChangedListener { _, date: CalendarDay ->
            b.mTitleTxt.text =
                DateBaseHelper.toDate(date.date).formatMonthName()
            selectDate(date.date)
        }
        b.mCalendarView.setOnDateChangedListener { widget: MaterialCalendarView, date: CalendarDay, selected: Boolean ->
            if (selected) {
                // Days missing from the position map select without scrolling.
                viewModel.dateToPositionMap.value?.get(date)?.let { pos ->
                    scheduleScroller.targetPosition = pos
                    mLayoutManager.startSmoothScroll(scheduleScroller)
                }
                widget.invalidateDecorators()
            }
        }
        b.mCalendarView.setOnDateLongClickListener { _, date: CalendarDay ->
            if (context != null) {
                startActivity(
                    InviteActivity.createIntent(
                        requireContext(),
                        date = DateBaseHelper.toDate(date.date)
                    )
                )
            }
        }
        // Today starts out selected, before any list sync happens.
        b.mCalendarView.setSelectedDate(CalendarDay.today())

        b.mCalendarView.addDecorator(
            SelectorDrawableDecorator(requireContext()),
        )

        // The selected-day decorator is added only while attached, since its colour and radius
        // come from resources.
        context?.apply {
            val colorResId = ContextCompat.getColor(this, R.color.irl_ocean_400)
            val cornerRadius = resources.getDimension(R.dimen.calendar_day_radius)
            val dec = SelectedDateDecorator(colorResId, cornerRadius, b.mCalendarView)
            b.mCalendarView.addDecorator(dec)
        }
    }

    override fun onPostLoad() {
    }

    /**
     * Passes the chosen date to the view model as a Calendar set to the end of that day. For
     * example, a month change to the 1st sends the 1st at end of day.
     */
    private fun selectDate(date: LocalDate) {
        val monthDate = DateBaseHelper.toDate(date)
        val currentCal = Calendar.getInstance()
        currentCal.time = monthDate.endOfDay
        viewModel.setCalendar(currentCal)
    }

    /**
     * Returns to week mode and pages to selectedDay, so the visible week holds the synced day. The
     * padding shows only in week mode; icon state 0 pairs with week mode and 1 with month mode.
     */
    private fun collapseCalendar() {
        val binding = requireBinding()
        monthMode = false
        binding.mCalendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit()
        binding.mCalendarPadding.setVisible()
        binding.mCalendarView.setCurrentDate(selectedDay, true)
        binding.mExpandIcon.setState(
            0,
            true
        )
    }

    private fun expandCalendar() {
        monthMode = true
        requireBinding().mCalendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit()
        requireBinding().mCalendarPadding.setVisible(false)
        requireBinding().mExpandIcon.setState(
            1,
            true
        )
    }

    /**
     * Throws NullPointerException if called before createView or after onDestroyView.
     */
    private fun requireBinding(): FragmentHomeBinding {
        return binding!!
    }

    /**
     * The mode toggle runs inside a delayed transition on the root view. The calendar's change in
     * height then fades and resizes over 220 ms instead of snapping.
     */
    override fun onClick(v: View?) {
        if (v == requireBinding().mTitleTxt || v == requireBinding().mExpandIcon) {
            val group = view as ViewGroup
            val transition = TransitionSet()
            transition.setDuration(220L)
            transition.setInterpolator(DecelerateInterpolator(1.5f))
            transition.addTransition(Fade())
            transition.addTransition(ChangeBounds())
            TransitionManager.beginDelayedTransition(group, transition)
            if (monthMode) {
                collapseCalendar()
            } else {
                expandCalendar()
            }
        }
    }

    /**
     * Injection must come before ViewModelProvider because viewModelFactory is lateinit. Error and
     * loading are observed with the fragment's own lifecycle, not the view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dagger.android.support.AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(HomeViewModel::class.java)
        viewModel.errorLiveData.observe(this, mErrorObserver)
        viewModel.loadingLiveData.observe(this, mLoadingObserver)

        // Report sheets are shown through childFragmentManager, and their results arrive here
        // under ReportSheet.TAG.
        childFragmentManager.setFragmentResultListener(ReportSheet.TAG, this) { _, bundle ->
            onReportResult(bundle)
        }
    }

    /**
     * Reads the result stored under RESULT_REASON_ID and sends nothing without a reason id. On
     * success a toast names the user when the report context is a ReportUser; otherwise the name
     * is null.
     */
    private fun onReportResult(bundle: Bundle) {
        val result = bundle.getParcelable<ReportSheet.ReportResult>("RESULT_REASON_ID")
        if (result?.reasonId != null) {
            observeWithLoading(
                viewModel.observeReport(result.reportContext, result.reasonId),
                false,
                onError = null
            ) { _: Void? ->
                FriendToaster.showUserToast(requireContext(), (result.reportContext as? ReportContext.ReportUserContext.ReportUser)?.name)
            }
        }
    }

    override fun showLoading(show: Boolean) {
        requireBinding().mLoadingV.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireBinding().mLoadingV.visibility = View.GONE
    }

    fun isRefreshEnabled(): Boolean = true

    /**
     * These list observers use viewLifecycleOwner, so they stop with the view and do not outlive
     * the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.registerNotificationTrigger()
        viewModel.invites.observe(viewLifecycleOwner, mInvitesObserver)
        viewModel.invitesHeader.observe(viewLifecycleOwner, mScheduleObserver)
        viewModel.dateToPositionMap.observe(viewLifecycleOwner, mDayCountObserver)
    }

    /**
     * Does anything only while attached to an activity. An UnknownHostException hides the retry
     * view and goes to showError. Any other error shows a generic retry whose button reloads and
     * hides it. A true flag with a null error changes nothing.
     */
    private fun updateErrorState(errorOccurred: Boolean, error: Throwable?) {
        val b = requireBinding().retryView
        activity?.also {
            if (errorOccurred) {
                if (error != null) {
                    when (error) {
                        is UnknownHostException -> {
                            b.root.setVisible(false)
                            showError(error)
                        }
                        else -> {
                            b.labelText.text = getString(R.string.something_went_wrong)
                            b.root.setVisible()
                            b.actionButton.setOnClickListener {
                                reload()
                                b.root.visibility = View.GONE
                            }
                        }
                    }
                }
            } else {
                b.root.setVisible(false)
            }
        }
    }

    /**
     * Reloads only when requestRefresh has set the shared flag, then clears it so one request
     * leads to one reload.
     */
    override fun refresh() {
        super.refresh()
        if (pendingRefresh) {
            stopRefreshing(view)
            reload()
            pendingRefresh = false
        }
    }

    /**
     * Advances the calendar when the last visible row is a LoadMoreItem, or when it lies within 20
     * rows of the end and the count changed since the last advance. Example: 100 items, last
     * visible 85 and lastItemCount 60, so 85 >= 80 records 100 and advances; a second check at 100
     * does not.
     */
    private fun loadMoreIfNeeded() {
        val lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition()
        if (lastVisiblePosition != RecyclerView.NO_POSITION) {
            plansAdapter?.let { adapter ->
                val item = adapter.getItem(lastVisiblePosition)
                when {
                    item == null -> return
                    item is LoadMoreItem -> viewModel.advanceCalendar()
                    lastItemCount != adapter.itemCount && lastVisiblePosition >= adapter.itemCount - 20 -> {
                        lastItemCount = adapter.itemCount
                        viewModel.advanceCalendar()
                    }
                }
            }
        }
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout =
        requireBinding().refreshLayout

    override fun onDataLoaded(data: Any?) {
    }

    /**
     * Builds the report sheet for the chosen friend from their id, key and full name.
     */
    private fun reportUser(result: ProfileFriendOptionsResult.ReportUserOption) {
        // The sheet names the user by full name.
        val fullName = result.friend.getFullName()
        val sheet = ReportSheet
            .newInstance(
                ReportContext.ReportUserContext.ReportUser(
                    result.userId,
                    result.userKey,
                    fullName,
                )
            )
        // Shown through childFragmentManager, the same manager whose ReportSheet.TAG listener is
        // registered in onCreate.
        showSheetForBaseFragment(sheet, childFragmentManager)
    }
}
