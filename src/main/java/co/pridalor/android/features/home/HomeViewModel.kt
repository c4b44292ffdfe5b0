/*
 * Builds the scrolling list of upcoming plan invites for the home screen from a PlanList held in
 * planData. getAllPlans loads local and then network plans, and calls resetData before each
 * generateInvites(true) rebuild. generateInvites fills a window from mStartDate to mEndDate and
 * moves it forward until the selected calendar date is covered or canGenerateNextInvite finds no
 * later plans. addInvites turns the dated plans into DateItem, InviteItem, SuggestFriends and
 * LoadMoreItem rows in mutableInvites. invitesHeader and dateToPositionMap then derive list
 * positions from those rows so a calendar day can be matched to its first row; isGenerating keeps
 * generation runs from overlapping.
 */
package co.pridalor.android.features.home

import app.social.DataItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import co.pridalor.android.features.profile.ProfileFollowingOptionsExecutor
import co.pridalor.android.features.profile.UserViewModel
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.report.ReportContext
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.ReportRepository
import com.pridalor.core.repository.Resource
import com.pridalor.notification.NotificationRepository
import com.pridalor.ui.helper.InviteUtils
import com.pridalor.ui.viewmodel.IRLViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import app.chat.endOfDay
import app.ui.PlanHelpersKt
import app.chat.toCalendarDay
import dispatchers.DispatcherProvider
import app.ui.state.FriendsListLiveData
import app.ui.items.DateItem
import app.ui.items.HeaderItem
import app.ui.items.InviteItem
import app.ui.items.LoadMoreItem
import app.ui.items.SuggestFriends
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import com.pridalor.core.model.user.current.CurrentUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.LogUtils
import app.chat.model.PlanList
import app.prefs.AppPreferences
import app.pelratec.PelraTecView
import tracking.TrackerLogger
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.TreeMap

class HomeViewModel(
        override val inviteRepository: InviteRepository,
        override val userRepository: UserRepository,
        private val cacheManager: AppPreferences,
        private val developerTracker: TrackerLogger,
        private val notificationRepository: NotificationRepository,
        override val friendActionRepository: FriendActionRepository,
        private val dispatcherProvider: DispatcherProvider,
        private val eventDao: EventDao,
        override val groupRepository: GroupRepository,
        override val contextSource: PelraTecView,
        private val reportRepository: ReportRepository
) : IRLViewModel(),
        UserViewModel,
        ProfileFollowingOptionsExecutor {

    /**
     * Target date from setCalendar or advanceCalendar; generation keeps extending the window while
     * this date is after mEndDate.
     */
    private var selectedCalendar: Calendar? = null
    /**
     * Overlap guard for generateInvites; it is cleared on every exit path of the coroutine and by
     * resetData, or later requests would be dropped for good.
     */
    private var isGenerating = false
    /**
     * Replaced only by getAllPlans, and read by generateNextInvite and canGenerateNextInvite to
     * decide what falls in each window.
     */
    private var planData: PlanList? = null
    /**
     * Passed to InviteUtils.getInvites and emptied by resetData() for each new plan set.
     */
    private val planCache = HashMap<Long, Plan>()
    /**
     * Bounds of the most recently generated window; reads outside the generation loop check
     * ::mEndDate.isInitialized first, since no window exists before the first run.
     */
    private lateinit var mStartDate: Date
    private lateinit var mEndDate: Date
    /**
     * Kept so resetData can cancel a running generation and wait for it before a rebuild.
     */
    private var generateJob: Job? = null
    /**
     * Makes SuggestFriends appear at most once per list; addInvites resets it on a wipe.
     */
    private var footerAdded = false

    /**
     * Written with value on the main thread in clearInvites and with postValue from IO elsewhere,
     * so a read of value can still return the list from before a pending postValue.
     */
    private val mutableInvites = MutableLiveData<List<DataItem>>()
    val invites: LiveData<List<DataItem>> = mutableInvites

    /**
     * On each new list, first launches another generation if the selected date is still past
     * mEndDate, then pairs each row with its index. distinctBy keys InviteItems by date2 and other
     * rows by themselves, e.g. [DateItem, Invite(d1), Invite(d1), Invite(d2)] keeps indices 0, 1
     * and 3. InviteItems with a null date2 all share one key, so only the first survives.
     */
    val invitesHeader: LiveData<List<Pair<Int, DataItem>>> =
            invites.switchMap { invites ->
                liveData(
                        viewModelScope.coroutineContext + dispatchers.io()
                ) {
                    selectedCalendar?.let {
                        val calendarDate = it.time
                        if (calendarDate.after(mEndDate)) {
                            viewModelScope.launch { generateInvites() }
                        }
                    }
                    // Invite items sharing a date keep only their first position
                    emit(
                            invites.mapIndexed { index, invite ->
                                index to invite
                            }.distinctBy { (_, item) ->
                                if (item is InviteItem) item.date2 else item
                            }
                    )
                }
            }

    /**
     * Turns the deduplicated pairs into a day-to-position map, so each day points at the first row
     * for its date; rows whose date2 is null or yields no CalendarDay are skipped.
     */
    val dateToPositionMap: LiveData<Map<CalendarDay, Int>> =
            invitesHeader.switchMap { header ->
                liveData(
                        viewModelScope.coroutineContext + dispatchers.io()
                ) {
                    emit(
                            HashMap<CalendarDay, Int>(header.size).apply {
                                // If two kept dates convert to the same CalendarDay, set keeps the
                                // later position.
                                header.filter { it.second is InviteItem }.forEach { pair ->
                                    (pair.second as InviteItem).date2?.toCalendarDay()?.let {
                                        set(it, pair.first)
                                    }
                                }
                            }.toMap()
                    )
                }
            }

    companion object {
        private val TAG = HomeViewModel::class.java.simpleName
    }

    /**
     * Members required by the implemented interfaces, backed by viewModelScope, the repository
     * user flow without nulls, and the injected dispatchers.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    override val currentUserFlow: Flow<CurrentUser>
        get() = userRepository.observeCurrentUser().filterNotNull()

    override val dispatchers: DispatcherProvider
        get() = dispatcherProvider

    /**
     * Selects the end of the day after the current window, or of now before any window exists, so
     * setCalendar sees a date past mEndDate and extends the list.
     */
    fun advanceCalendar() {
        setCalendar(Calendar.getInstance().apply {
            time = (if (::mEndDate.isInitialized) DateBaseHelper.addDays(mEndDate, 1) else Date()).endOfDay
        })
    }

    /**
     * Returns early when the date already lies inside the loaded range; before the first window
     * exists it always generates.
     */
    fun setCalendar(calendar: Calendar) {
        selectedCalendar = calendar
        selectedCalendar?.let {
            val calendarDate = it.time
            if (::mEndDate.isInitialized && !calendarDate.after(mEndDate))
                return

            generateInvites()
        }
    }

    /**
     * Starts clearing the current user's data on the IO dispatcher and logs a LOGOUT event with a
     * fixed reason; the caller observes the returned LiveData for failures.
     */
    fun observeLogoutError(): LiveData<Throwable?> {
        return userRepository.clearCurrentUserData(viewModelScope.coroutineContext + dispatchers.io()).apply {
            developerTracker.logInfo(
                    "LOGOUT",
                    mapOf("reason" to "Current user id is 0L")
            )
        }
    }

    fun observeEvents(eventId: Long, startDate: Date): LiveData<Resource<Event>> {
        return inviteRepository.createInviteInSeries(eventId, startDate)
    }

    /**
     * Drops only a leading HeaderItem and leaves all other rows, then clears the stored home sync
     * state, using orEmpty() when no user key is stored.
     */
    fun clearInvites() {
        mutableInvites.value?.let {
            val list = ArrayList(it)

            if (list.isNotEmpty() && list[0] is HeaderItem) {
                list.removeAt(0)
                mutableInvites.value = list
            }
        }
        cacheManager.clearHomeSyncState(cacheManager.currentUserKey.orEmpty())
    }

    fun observeReport(reportContext: ReportContext, reportBody: Long) =
            reportRepository.report(reportContext, reportBody).asLiveData()

    fun registerNotificationTrigger() {
        registerTrigger()
    }

    /**
     * Each call starts a new collector on IO. Every refresh event with a non-null timestamp
     * triggers a forced network reload without the local step. Any thrown error is logged and ends
     * collection.
     */
    private fun registerTrigger() {
        viewModelScope.launch(dispatchers.io()) {
            try {
                notificationRepository.listenRefreshCalendar(userRepository.getCurrentUserId())
                        ?.collect {
                            it.timestamp?.let {
                                getAllPlans(true, false)
                            }
                        }
            } catch (c: Throwable) {
                LogUtils.error(TAG, "registerTrigger", c)
            }
        }
    }

    /**
     * Removes a trailing LoadMoreItem; postValue is used because addInvites calls this from the IO
     * dispatcher.
     */
    private fun removeFooterIfLast() {
        mutableInvites.value?.let { list ->
            val newList = ArrayList(list)
            if (newList.size > 0 && newList[newList.size - 1] is LoadMoreItem) {
                newList.removeAt(list.size - 1)
                mutableInvites.postValue(newList)
            }
        }
    }

    /**
     * Appends SuggestFriends to a non-empty list once per wipe cycle when FriendsListLiveData
     * reports users; later calls are no-ops while footerAdded is true.
     */
    private fun addNotificationPrompt(list: MutableList<DataItem>) {
        if (list.isEmpty()) return

        if (!footerAdded && FriendsListLiveData.getInstance().hasUsers()) {
            list.add(SuggestFriends())
            footerAdded = true
        }
    }

    private fun generateInvites(wipe: Boolean = false) {

        if (isGenerating) return
        isGenerating = true
        generateJob = viewModelScope.launch {
            try {
                // TreeMap keeps dates ascending, so addInvites emits rows in date order across all
                // windows of one run.
                val resultSet = TreeMap<Date, ArrayList<Plan>>()
                var wipeList = wipe

                // Keeps loading month by month until the selected calendar date is covered
                do {
                    // A wipe restarts at now; otherwise the window starts at the start of the day
                    // after the previous end, and the first run ever also starts at now.
                    mStartDate = if (wipeList) {
                        Date()
                    } else if (::mEndDate.isInitialized) {
                        DateBaseHelper.startOfDay(DateBaseHelper.addDays(mEndDate, 1))
                    } else {
                        Date()
                    }

                    mEndDate = mStartDate.endOfDay

                    resultSet.putAll(generateNextInvite(mStartDate, mEndDate, wipeList))

                    val calendarAfterEnd = selectedCalendar?.let {
                        it.time.after(mEndDate)
                    } ?: false
                    // Stops once the selected date no longer lies past the window; the while
                    // condition also stops when no plan lies at or beyond mEndDate.
                    if (!calendarAfterEnd) break

                    // Only the first window of a run may wipe and jump ahead in
                    // generateNextInvite.
                    wipeList = false
                } while (canGenerateNextInvite())

                // Nothing found while later plans exist: a wipe shows a lone LoadMoreItem;
                // otherwise the flag is cleared first so the recursive call is not rejected by the
                // guard, and it tries the next window.
                if (resultSet.isEmpty() && canGenerateNextInvite()) {
                    if (wipe) {
                        mutableInvites.postValue(listOf(LoadMoreItem()))
                        isGenerating = false
                    } else {
                        isGenerating = false
                        generateInvites()
                    }
                } else {
                    addInvites(resultSet, wipe)
                    isGenerating = false
                }

            } catch (c: Throwable) {
                // Also reached when resetData cancels the job, since CancellationException is a
                // Throwable, so a cancelled run still releases the guard.
                isGenerating = false
                LogUtils.error("generateInvites", c.message, c)
            }
        }
    }

    /**
     * Converts the window results into rows and either replaces the list (wipe) or appends to it.
     */
    private suspend fun addInvites(resultSet: TreeMap<Date, ArrayList<Plan>>, wipe: Boolean) {
        withContext(dispatchers.io()) {

            if (resultSet.size > 0) {

                var lastDate: Date? = null

                // On append, lastDate comes from the last InviteItem that is no placeholder
                // (a real plan). A new month that continues the shown month then gets no repeated
                // DateItem.
                if (!wipe) {
                    mutableInvites.value?.let {
                        val iterator = it.listIterator(it.size)

                        while (iterator.hasPrevious()) {
                            val item = iterator.previous()
                            if (item is InviteItem && !item.plan.isPlaceholder) {
                                lastDate = item.date2
                                break
                            }
                        }

                    }
                } else {
                    // A wipe starts a new list, so it may receive SuggestFriends again.
                    footerAdded = false
                }

                val newList = mutableListOf<DataItem>()

                val now = Date()

                // Dates before today are dropped. Each plan on a kept date becomes an InviteItem,
                // preceded by a DateItem whenever isSameMonth reports false for this date and the
                // previous row's date.
                resultSet.entries.forEach { (date, invites) ->
                    if (DateBaseHelper.isOnOrAfterDay(date, now)) {
                        invites.forEach { invite ->
                            if (!PlanHelpersKt.isSameMonth(date, lastDate)) newList.add(DateItem(date))
                            // The count is fetched per invite while on the IO dispatcher.
                            val atCount = inviteRepository.getInviteCountForUser(invite.id)
                            newList.add(
                                InviteItem(invite.id, date, invite, atCount, null, null, null, null, null, false, false, null, 0, null, false, false, 0xFFF0, null)
                            )
                            lastDate = date
                        }
                    }
                }

                // Gives the prompt to the new rows first; the calls below only take effect if this
                // one added nothing, for example when newList stayed empty.
                addNotificationPrompt(newList)

                // Three outcomes: a wipe replaces everything with the new rows plus LoadMoreItem.
                // An append inserts before an existing trailing LoadMoreItem, or adds the rows and
                // a new LoadMoreItem. With no current list, the new rows plus LoadMoreItem are
                // posted.
                mutableInvites.value?.let {
                    if (wipe) {
                        addNotificationPrompt(newList)
                        newList.add(LoadMoreItem())
                        mutableInvites.postValue(newList)

                    } else {

                        val list = ArrayList(it)
                        addNotificationPrompt(list)

                        val last = list.lastIndex
                        if (list[last] is LoadMoreItem) {
                            list.addAll(last, newList)
                        } else {
                            newList.add(LoadMoreItem())
                            list.addAll(newList)
                        }

                        mutableInvites.postValue(list)
                    }
                } ?: newList.add(LoadMoreItem()).also {
                    mutableInvites.postValue(newList)
                }

            } else {
                // Nothing new: a wipe empties the list, while an append removes the trailing
                // LoadMoreItem since this run found no further rows.
                if (wipe)
                    mutableInvites.postValue(emptyList())
                else
                    removeFooterIfLast()
            }
        }
    }

    /**
     * Returns the date-to-plans map for one window, possibly moving the window forward on a wipe.
     */
    private suspend fun generateNextInvite(
            newStartDate: Date,
            newEndDate: Date,
            wipeList: Boolean
    ): TreeMap<Date, ArrayList<Plan>> {

        return withContext(dispatchers.io()) {

            var startDate = newStartDate
            var endDate = newEndDate

            val nearestInvitesForMonth = planData?.recurringInvites ?: emptyList()

            // Without recurring plans, jump ahead to the month of the next upcoming plan
            if (wipeList && nearestInvitesForMonth.isEmpty()) {
                val upcoming = (planData?.invites ?: emptyList())
                    .filter { it.date != null && !it.isDeleted && !it.isRemovedFromRecurring }
                    .sortedWith(compareBy { it.date })

                for (plan in upcoming) {
                    val date = plan.date
                    if (date != null) {
                        if (!DateBaseHelper.isOnOrAfterDay(date, startDate)) {
                            continue
                        }
                        if (DateBaseHelper.isOnOrAfterDay(date, startDate)) {
                            startDate = date
                            val monthEnd = date.endOfDay
                            endDate = monthEnd
                            mEndDate = monthEnd
                            break
                        }
                    }
                }
            }

            // planCache is passed along and is only emptied by resetData, so it holds entries for
            // the current planData.
            val items = InviteUtils.getInvites(
                    planData?.invites,
                    planData?.recurringInvites,
                    planCache,
                    startDate,
                    endDate,
                    eventDao,
                    userRepository.getCurrentUserId()
            )

            val canGenerate = canGenerateNextInvite()

            val hasInviteItem = mutableInvites.value?.firstOrNull { it is InviteItem } != null

            // When the window is empty, nothing lies later and the shown list has no InviteItem
            // yet (or this is a wipe), a fresh Plan.create() goes through addInviteToRange for the
            // window. addInvites skips rows whose plan isPlaceholder when finding the last shown
            // date.
            if (items.isEmpty() && !canGenerate && (wipeList || !hasInviteItem)) {
                InviteUtils.addInviteToRange(items, Plan.create(), startDate, endDate)
            }

            return@withContext items
        }

    }

    /**
     * True when any one-off plan is dated at or after mEndDate, or any recurring plan is, or has a
     * recurrence with no end date or one at or after mEndDate. Each list is scanned from its end
     * and the first match returns. Example: a recurring plan with recurring.endDate null always
     * yields true, so only the selected date limits the loop in generateInvites.
     */
    private suspend fun canGenerateNextInvite(): Boolean =
            withContext(dispatchers.io()) {

                planData?.invites?.let { list ->
                    (list.lastIndex downTo 0).forEach { index ->
                        val date = list[index].date

                        if (date != null && date >= mEndDate) {
                            return@withContext true
                        }
                    }
                }

                planData?.recurringInvites?.let { list ->
                    (list.lastIndex downTo 0).forEach { index ->
                        val item = list[index]
                        val date = item.date

                        if (date != null) {

                            if (date >= mEndDate) {
                                return@withContext true
                            }

                            val recurring = item.recurring
                            if (recurring != null && (recurring.endDate == null || recurring.endDate!! >= mEndDate)) {
                                return@withContext true
                            }
                        }
                    }
                }

                false

            }

    /**
     * With loadLocal, cached plans are shown first and a spinner stays up while the network loads;
     * when the cache is empty or null nothing is shown and no spinner is raised. A null network
     * result keeps the current planData and list. The spinner is hidden and the refresh trigger
     * removed in either case.
     */
    fun getAllPlans(
            forceSync: Boolean,
            loadLocal: Boolean
    ) {
        viewModelScope.launch {

            if (!loadLocal) {
                showLoading()
            } else {
                val local = getLocalData()

                if (local != null && !local.isEmpty) {
                    planData = local
                    // Must run before generateInvites(true): it stops a running generation whose
                    // guard would reject the rebuild, and drops cache entries built from the
                    // previous planData.
                    resetData()
                    generateInvites(true)
                    showLoading()
                }
            }

            val remote = getNetworkData(forceSync)

            if (remote != null) {
                planData = remote
                resetData()
                generateInvites(true)
            }

            hideLoading()
            notificationRepository.removeTrigger("refresh_plans_trigger")
        }
    }

    private suspend fun getLocalData(): PlanList? {
        return withContext(dispatchers.io()) { inviteRepository.getLocalPlans() }
    }

    /**
     * Requests plans with a fixed since-timestamp; failures are logged, passed to onError and
     * returned as null so getAllPlans keeps existing data.
     */
    private suspend fun getNetworkData(forceSync: Boolean): PlanList? {
        return withContext(dispatchers.io()) {
            try {
                return@withContext inviteRepository.getPlans(
                        forceSync,
                        "1970-01-01T00:00:00"
                )
            } catch (t: Throwable) {
                LogUtils.error("parseData", t.message, t)
                onError(t)
                return@withContext null
            }
        }
    }

    private suspend fun resetData() {
        withContext(dispatchers.io()) {
            // cancelAndJoin waits for the cancelled job's catch block, and the flag is cleared
            // here as well before the cache is emptied.
            generateJob?.cancelAndJoin()
            isGenerating = false
            planCache.clear()
        }
    }

}
