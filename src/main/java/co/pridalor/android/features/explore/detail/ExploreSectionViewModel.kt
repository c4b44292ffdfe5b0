/*
 * Drives the item list of one explore section: it loads the section's data through the
 * repositories, reads the stored section back, and turns it into display items published through
 * itemsFlow. onStart must run first, because it sets the lateinit section and its paging key,
 * which every later call reads. Explore sections page through callExploreAPI; other sections go
 * through search, which asks the suggested-people use case for people and searches invites for the
 * rest, then rebuilds items with generateItems or generateSuggestedData. With an empty query,
 * people and plan sections show suggestions instead of results, and people sections also rebuild
 * whenever three observed flows change. Each new reload or query cancels the previous one, and
 * loadMore does nothing while a load-more is still active.
 */
package co.pridalor.android.features.explore.detail

import androidx.lifecycle.viewModelScope
import app.chat.model.ItemConverter
import app.chat.takeUpTo
import app.android.util.ContactsListHelper
import dispatchers.DispatcherProvider
import app.invite.analytics.InviteAnalyticsSender
import paging.PagingKey
import app.search2.SearchState.SearchStateHelper
import app.prefs.AppPreferences
import app.social.DataItem
import app.ui.items.FriendRequestsItem
import app.ui.items.HeaderItem
import app.ui.items.LoadMoreItem
import app.usecase.wiring.FriendRequestNotificationClearer
import app.util.LogUtils
import appsupport.ResourceProvider
import co.pridalor.android.R
import co.pridalor.android.domain.usecases.GetSuggestedPeopleUseCase
import co.pridalor.android.features.explore.ExploreRepository
import co.pridalor.android.features.profile.UserViewModel
import co.pridalor.android.network.repositories.FriendsRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.model.SuggestedSearch
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.explore.IRLExploreSection
import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.report.ReportContext
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.ContactRepository
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.ReportRepository
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.UserBaseRepository
import com.pridalor.ui.contacts.ContactsState
import com.pridalor.ui.contacts.IContactViewModel
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import com.pridalor.core.model.user.current.CurrentUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Implements UserViewModel and IContactViewModel by exposing its repositories, viewModelScope,
 * dispatchers and analytics through the overridden properties below.
 */
class ExploreSectionViewModel(
    private val resources: ResourceProvider,
    private val exploreRepository: ExploreRepository,
    override val contactRepository: ContactRepository,
    private val friendsRepository: FriendsRepository,
    override val userRepository: UserRepository,
    override val friendActionRepository: FriendActionRepository,
    private val inviteRepository: InviteRepository,
    private val cacheManager: AppPreferences,
    private val dispatcherProvider: DispatcherProvider,
    override val userBaseRepository: UserBaseRepository,
    private val resourceHelper: ResourceProvider,
    private val reportRepository: ReportRepository,
    private val getSuggestedPeopleUseCase: GetSuggestedPeopleUseCase,
    private val removeNewFriendRequestsTriggerUseCase: FriendRequestNotificationClearer,
    private val inviteToIrlAnalytics: InviteAnalyticsSender
) : IRLViewModel(), UserViewModel, IContactViewModel {
    /**
     * reload and setQuery set this job. generateItems joins it so it reads what the reload stored,
     * and checks whether it has completed to choose between replacing and appending.
     */
    private var reloadJob: Job? = null
    /**
     * Kept so loadMore can refuse to start a second load while one is active, and so reload and
     * setQuery can cancel it.
     */
    private var loadMoreJob: Job? = null
    private var changeJob: Job? = null
    /**
     * Fetched once and then cached. After it is non-null, generateSuggestedData reuses it and
     * nothing in this class clears it.
     */
    private var suggestedSearch: SuggestedSearch? = null
    /**
     * Set only by onStart. Any method called before onStart throws
     * UninitializedPropertyAccessException when it reads this.
     */
    private lateinit var section: LegacyExploreSection
    /**
     * Null and the empty string are treated alike, since every check uses isNullOrEmpty or
     * isNullOrBlank.
     */
    var query: String? = null
        private set
    /**
     * This initial key is replaced by createPaging in onStart, so group sections start without the
     * limit cursor.
     */
    var paging = PagingKey(cursor = LIMIT)
        private set

    override val currentUserFlow: Flow<CurrentUser>
        get() = userRepository.observeCurrentUser().filterNotNull()

    override val scope: CoroutineScope
        get() = viewModelScope

    override val dispatchers: DispatcherProvider
        get() = dispatcherProvider

    override val analytics: InviteAnalyticsSender
        get() = inviteToIrlAnalytics

    /**
     * Starts in the idle contacts state.
     */
    override val events: MutableStateFlow<ContactsState> = MutableStateFlow<ContactsState>(ContactsState.IdleState.INSTANCE)

    /**
     * Null means nothing has been loaded yet. loadMore refuses to run while it is null, and
     * updateNewItems skips appending to a null list.
     */
    private val itemsState = MutableStateFlow<List<DataItem>?>(null)
    val itemsFlow = itemsState.asStateFlow()

    /**
     * The three lists below are replaced together by the combine in registerOnChangedData and read
     * by updateContactItems. searchUser also empties contactItems when the query is empty.
     */
    private var contactItems = listOf<FriendItem>()
    private var suggestedItems = listOf<FriendItem>()
    private var peopleItems = listOf<FriendItem>()

    /**
     * registerOnChangedData's combine and onStart's generateItems both build the people list from the three lists above:
     * one at a time, so that the list emitted last holds the newest people (not one built before they were set).
     */
    private val contactItemsLock = Mutex()

    /**
     * Only people sections observe changes. collect keeps suspending for as long as the flows stay
     * active, so this coroutine lives with viewModelScope, and every combined emission rebuilds
     * the people list.
     */
    private fun registerOnChangedData() {
        if (section.isPeopleSection()) {
            viewModelScope.launch(dispatchers.io()) {
                try {
                    // combine emits only after all three flows have emitted once: the suggested
                    // people, the friend requests (their users) and the sign-up invitables, as the
                    // first commit's combineChangedData (ExploreSectionViewModelRegisterOnChangedData) sets them.
                    combine(
                        userRepository.observeFriendItems(),
                        friendActionRepository.observeFriends(),
                        friendsRepository.loadLocalSignUpInvitableFlow("").map { items ->
                            items.filterIsInstance<FriendItem>()
                        }
                    ) { friendItems, requests, people ->
                        suggestedItems = friendItems
                        // contactItems holds the users behind friend requests. updateContactItems
                        // shows them as a single FriendRequestsItem.
                        contactItems = requests.users.map { FriendItem.FACTORY.create(it) }
                        peopleItems = people
                        updateContactItems()
                    }.collect()
                } catch (t: Throwable) {
                    // After a failure the collection ends, so the people list stops following
                    // these flows until onStart launches it again.
                    LogUtils.error(TAG, "registerOnChangedData", t)
                }
            }
        }
    }

    /**
     * For non-people sections this re-enters generateSuggestedData, which now finds the cached
     * search. People sections get their list from the combine instead.
     */
    private suspend fun refreshSuggestedData(search: SuggestedSearch) {
        if (!section.isPeopleSection()) {
            generateSuggestedData()
        }
    }

    /**
     * Stores the next-page marker first, so the hasPending check and later LoadMoreItem decisions
     * see it. While more pages remain, the list is left as it is. Otherwise its LoadMoreItem is
     * stripped, or an empty list is emitted if nothing was loaded yet.
     */
    private suspend fun setPaginationMarker(marker: String?) {
        paging.setPending(marker)
        if (SearchStateHelper.hasPending(paging)) {
            return
        }

        itemsState.value?.let {
            itemsState.emit(it.filter { item ->
                item !is LoadMoreItem
            })
        } ?: itemsState.emit(emptyList())
    }

    /**
     * The UFC section key is derived from the current user id, so only that user's UFC section
     * takes the UFC endpoint. Both calls pass the pending marker, or an empty string for none, and
     * return the marker for the next page.
     */
    private suspend fun callProperExploreGroups(section: LegacyExploreSection, refresh: Boolean): String? {
        val ufcSectionKey = IRLExploreSection.ufcGroupKey(cacheManager.getCurrentUserId())
        return if (section.irlExploreSection.sectionKey == ufcSectionKey) {
            val ufcGroupName = resourceHelper.getString(R.string.section_ufc_groups)
            exploreRepository.getUFCExploreGroups(ufcGroupName, paging.getPending().orEmpty(), refresh)
        } else {
            exploreRepository.getExploreGroups(section.irlExploreSection.name, paging.getPending().orEmpty(), refresh)
        }
    }

    /**
     * Each nonempty part of the suggested plan gets its own header. For example, with no suggested
     * entries and three recent ones, the list is one "recent" header followed by three items.
     */
    private suspend fun updateSuggestedItems(search: SuggestedSearch) {
        val items = ArrayList<DataItem>()

        val plan = search.suggestedPlan
        if (plan.suggested.isNotEmpty()) {
            items.add(HeaderItem(resources.getString(R.string.suggested), null, null, true))
            items.addAll(ItemConverter.toSuggestedItems(plan.suggested))
        }

        if (plan.recent.isNotEmpty()) {
            items.add(HeaderItem(resources.getString(R.string.recent), null, null, true))
            items.addAll(ItemConverter.toSuggestedItems(plan.recent))
        }

        itemsState.emit(items)
    }

    /**
     * Runs under contactItemsLock, so concurrent rebuilds from the combine and from
     * generateSuggestedData emit one at a time. The order is fixed: friend requests, then contacts
     * (only if sync is allowed), then suggested people, then a LoadMoreItem if more pages remain.
     */
    private suspend fun updateContactItems() = contactItemsLock.withLock {
        val items = ArrayList<DataItem>()

        if (contactItems.isNotEmpty()) {
            items.add(FriendRequestsItem(contactItems))
        }

        if (cacheManager.isContactsSyncAllowed() && peopleItems.isNotEmpty()) {
            items.add(HeaderItem(resources.getString(R.string.contacts), resources.getString(R.string.see_all), null, true))
            // peopleItems is trimmed with takeUpTo(5) behind a "see all" header. Each person is
            // rebuilt with the third argument telling whether their id is among
            // contactRepository's contact ids.
            items.addAll(peopleItems.takeUpTo(5).map { item ->
                FriendItem.FACTORY.create(
                    item.friend,
                    false, contactRepository.getContactIds().contains(item.friend.id), false
                )
            })
        }

        if (suggestedItems.isNotEmpty()) {
            items.add(HeaderItem(resources.getString(R.string.suggested), null, null, true))
        }

        // This mutates the shared FriendItem objects held in suggestedItems on every rebuild, not
        // copies of them.
        suggestedItems.forEach {
            it.setRemovable(true)
        }

        items.addAll(
            ContactsListHelper.buildContactsSection(
                suggestedItems,
                cacheManager.isContactsSyncAllowed(), false, false, false
            )
        )

        // The LoadMoreItem goes last, after the helper's contact section.
        if (SearchStateHelper.hasPending(paging)) {
            items.add(LoadMoreItem())
        }

        itemsState.emit(items)
    }

    /**
     * Group sections start with an empty key. Every other section starts with the "limit:50"
     * cursor.
     */
    private fun createPaging(section: LegacyExploreSection): PagingKey {
        return when (section.isGroupSection()) {
            true -> {
                PagingKey()
            }
            false -> {
                PagingKey(cursor = LIMIT)
            }
        }
    }

    /**
     * Does nothing when nothing is loaded, the list is empty, no page is pending, or a load-more
     * is already running.
     */
    fun loadMore() {
        itemsState.value?.let {
            if (it.isEmpty() || !SearchStateHelper.hasPending(paging) || loadMoreJob?.isActive == true) {
                return
            }
        } ?: return

        // Launched on viewModelScope's default dispatcher. callExploreAPI and search switch to the
        // io dispatcher themselves.
        loadMoreJob = viewModelScope.launch {
            try {
                // Passes refresh = false, so the next page is requested rather than the first.
                when (section.isExploreSection()) {
                    true -> {
                        callExploreAPI(false)
                    }
                    false -> {
                        search(query, false)
                    }
                }
            } catch (t: Throwable) {
                LogUtils.error(TAG, "loadMore", t)
            }
        }
    }

    /**
     * Cancelling the previous job first leaves at most one rebuild from this entry point running.
     * ensureActive inside generateItems lets a cancelled rebuild stop partway through its mapping.
     */
    fun observeChanges() {
        changeJob?.cancel()
        changeJob = viewModelScope.launch {
            try {
                generateItems()
            } catch (t: Throwable) {
                LogUtils.error(TAG, "onChanged", t)
            }
        }
    }

    /**
     * section and paging are assigned before registerOnChangedData, because it reads section.
     */
    fun onStart(section: LegacyExploreSection) {
        this.section = section
        this.paging = createPaging(section)

        registerOnChangedData()
        // Only the discover screen section clears the new-friend-request notifications.
        if (section.isDiscoverScreenSection()) {
            removeNewFriendRequestsTriggerUseCase.clearFriendRequestNotifications()
        }
        // Explore sections fetch their first page. Other sections first build suggestions, then
        // make sure the section's stored row exists before generateItems reads it.
        viewModelScope.launch(dispatchers.io()) {
            if (section.isExploreSection()) {
                callExploreAPI(false)
            } else {
                generateSuggestedData()
                // The section's row is stored first (getOrCreateSectionDetail, as the first
                // commit's loadSection does), so that generateItems reads it.
                exploreRepository.getOrCreateSectionDetail(section.irlExploreSection.sectionKey)
                generateItems()
            }
        }
    }

    /**
     * The paging key is reset before the new job starts, so the refresh requests the first page.
     * The running load-more is cancelled so it cannot append an old page onto the refreshed list.
     */
    fun reload() {
        paging.reset()
        loadMoreJob?.cancel()
        reloadJob?.cancel()
        reloadJob = viewModelScope.launch(dispatchers.io()) {
            try {
                when (section.isExploreSection()) {
                    true -> callExploreAPI(true)
                    false -> search(query, true)
                }
            } catch (t: Throwable) {
                LogUtils.error(TAG, "reload", t)
            }
        }
    }

    /**
     * Rebuilds the list so the invited contact's new state is shown.
     */
    override fun markContactInvited() {
        observeChanges()
    }

    /**
     * Runs on the io dispatcher. The list itself is not rebuilt here.
     */
    fun removeContact(contact: Friend) {
        viewModelScope.launch(dispatchers.io()) {
            contactRepository.updateFriend(contact)
        }
    }

    /**
     * Returns the repository's report flow for the caller to collect.
     */
    fun observeReport(reportContext: ReportContext, id: Long): Flow<Resource<Void>> = reportRepository.report(reportContext, id)

    /** A reported user leaves this section's list. */
    fun onUserReported(reportContext: ReportContext) {
        (reportContext as? ReportContext.ReportUserContext)?.let { removePersonFromSection(it.userId) }
    }

    /** Drops a person from the shown list (a hidden person has no contact entry to remove). */
    fun removePersonFromSection(userId: Long) {
        // Only FriendItems with that friend id are removed; headers and other items stay. A null
        // list stays null.
        itemsState.value = itemsState.value?.filterNot { it is FriendItem && it.friend.id == userId }
    }

    /**
     * A repeated identical query does nothing. A new one cancels the pending job and waits 500 ms,
     * so typing "a" and then "ab" 200 ms later runs only the "ab" search. The job reads this.query
     * when it resumes, so it always searches the latest text.
     */
    fun setQuery(query: String?) {
        if (this.query != query) {
            this.query = query
            loadMoreJob?.cancel()
            reloadJob?.cancel()
            reloadJob = viewModelScope.launch {
                try {
                    delay(500)
                    itemsState.emit(emptyList())
                    search(this@ExploreSectionViewModel.query, true)
                } catch (t: Throwable) {
                    LogUtils.error(TAG, "query", t)
                }
            }
        }
    }

    /**
     * Turns a result count into a page marker: 0 or a negative count gives null, while 12 gives
     * "12".
     */
    private fun Int.toCountString(): String? = if (this > 0) toString() else null

    /**
     * Walks the children recursively, so it is true when job is a child, grandchild or any deeper
     * descendant of this job. generateItems uses it to avoid joining the reload it is running
     * inside, which would wait on itself.
     */
    private fun Job.isAncestorOf(job: Job?): Boolean =
        job != null && children.any { it == job || it.isAncestorOf(job) }

    private suspend fun search(query: String?, refresh: Boolean) {
        withContext(dispatchers.io()) {
            if (section.isPeopleSection()) {
                searchUser(query, refresh)
            } else {
                searchInvite(query, refresh)
            }
        }
    }

    /**
     * Returns early when the section is not stored. The returned count becomes the next-page
     * marker before items are rebuilt.
     */
    private suspend fun searchInvite(query: String?, refresh: Boolean) {
        withContext(dispatchers.io()) {
            val key = section.irlExploreSection.sectionKey
            exploreRepository.getSection(key) ?: return@withContext
            val count = exploreRepository.searchInvites(key, query ?: "", refresh)
            setPaginationMarker(count.toCountString())
            generateItems()
        }
    }

    /**
     * With an empty query, the friend-request items are dropped and generateItems falls through to
     * suggestions, because it also checks the empty query. A refresh asks the use case for the
     * first page; otherwise it asks for a later page.
     */
    private suspend fun searchUser(query: String?, refresh: Boolean) {
        withContext(dispatchers.io()) {
            if (query.isNullOrEmpty()) {
                contactItems = emptyList()
                // generate items after contact items have been emptied, to make sure suggestions are updated properly
                generateItems()
            }

            // A refresh asks for the first page of suggested people.
            getSuggestedPeopleUseCase.invoke(isFirstPage = refresh)
        }
    }

    fun observeEvent(eventId: Long?): Flow<Event> {
        return inviteRepository.getAddedCalendarInviteFlow(eventId)
    }

    /**
     * isFirst replaces the list, and otherwise the items are appended; appending onto a null list
     * emits nothing. Once no page is pending, any LoadMoreItem is stripped. Suggestions are then
     * rebuilt unless the caller opts out.
     */
    private suspend fun updateNewItems(items: List<DataItem>, isFirst: Boolean, shouldGenerateSuggested: Boolean = true) {
        withContext(dispatchers.io()) {
            if (isFirst) {
                itemsState.emit(items)
            } else {
                itemsState.value?.let {
                    itemsState.emit(it + items)
                }
            }

            if (!SearchStateHelper.hasPending(paging)) {
                itemsState.value?.let {
                    itemsState.emit(it.filter { item ->
                        item !is LoadMoreItem
                    })
                }
            }

            if (shouldGenerateSuggested) {
                generateSuggestedData()
            }
        }
    }

    /**
     * Returns null when the section is not stored. Otherwise it returns Unit, or
     * generateSuggestedData's result when a people or plan section has an empty query.
     */
    private suspend fun generateItems(): Any? = withContext(dispatchers.io()) {
        val key = section.irlExploreSection.sectionKey
        val isPeopleSection = section.isPeopleSection()
        val isInviteSection = section.isPlanSection()
        val isGroupSection = section.isGroupSection()
        // Waits for any in-flight reload before the stored section is read, so the items below
        // reflect what that reload wrote. A call made from within that reload does not wait on itself.
        reloadJob?.let { if (!it.isAncestorOf(coroutineContext[Job])) it.join() }
        // Sections with none of the people, plan or group flags fall through to the final events
        // branch below.
        val exploreSection = exploreRepository.getSection(key) ?: return@withContext null

        val events = exploreSection.eventsOrderByDate()

        if (isPeopleSection) {
            if (query.isNullOrEmpty()) {
                return@withContext generateSuggestedData()
            }
            // Blocked users are left out before mapping.
            val users = exploreSection.users.filterNot { it.irlUser.isBlocked }
            val userItems = users.map { user ->
                ensureActive()

                // map user
                val friend = Friend.fromUser(user.irlUser)
                FriendItem.FACTORY.create(friend)
            }

            val items = ArrayList<DataItem>(userItems)
            // The LoadMoreItem sits between the users and the contacts, not at the very end.
            if (SearchStateHelper.hasPending(paging)) {
                items.add(LoadMoreItem())
            }

            if (exploreSection.contacts.isNotEmpty()) {
                items.add(HeaderItem(resources.getString(R.string.contacts), null, null, true))
                items.addAll(exploreSection.contacts.map { contact ->
                    ensureActive()

                    FriendItem.FACTORY.create(
                        Friend.fromContact(contact),
                        false, contactRepository.getContactIds().contains(contact.irlContact.id), false
                    )
                })
            }

            // Search results replace the list, and suggestions are not rebuilt after them.
            updateNewItems(items, true, false)
            return@withContext Unit
        }

        if (isInviteSection) {
            if (query.isNullOrEmpty()) {
                return@withContext generateSuggestedData()
            }

            // Events with no locally stored invite are dropped by mapNotNull.
            val inviteItems = events.mapNotNull { event ->
                ensureActive()

                return@mapNotNull inviteRepository.getInviteLocal(event.irlEvent.eventId)?.let {
                    inviteRepository.createInviteItem(it, section = section)
                }
            }

            updateNewItems(inviteItems, true)
            return@withContext Unit
        }

        if (isGroupSection) {
            val groupItems = exploreSection.groups.map { group ->
                ensureActive()

                exploreRepository.getGroupItem(group)
            }

            // With no reload ever started, reloadJob is null and the groups replace the list.
            // The list is also replaced after a reload has completed; while one is still running,
            // items are appended.
            val isFirst = reloadJob?.isCompleted != false
            updateNewItems(groupItems, isFirst)
            return@withContext Unit
        }

        val inviteItems = events.mapNotNull { event ->
            ensureActive()

            return@mapNotNull inviteRepository.getInviteLocal(event.irlEvent.eventId)?.let {
                inviteRepository.createInviteItem(it, section = section)
            }
        }

        // Same rule as for groups: the list is replaced when no reload ever ran or once a reload
        // has completed, and appended while one is still running.
        val isFirst = reloadJob?.isCompleted != false
        updateNewItems(inviteItems, isFirst)
        Unit
    }

    /**
     * With a cached search, an empty query rebuilds the people list or the plan suggestions, and a
     * non-empty query does nothing. Without one, it fetches the search first. For a plan section
     * with an empty query, the fetch leads into refreshSuggestedData, which calls back here, finds
     * the cache, and calls updateSuggestedItems. In a people section the first fetch rebuilds
     * nothing here.
     */
    private suspend fun generateSuggestedData(): Any? = withContext(dispatchers.io()) {
        suggestedSearch?.let {
            when (query.isNullOrEmpty()) {
                true -> {
                    if (section.isPeopleSection()) {
                        updateContactItems()
                    } else if (section.isPlanSection()) {
                        updateSuggestedItems(it)
                    }
                }
                false -> Unit
            }
            return@withContext Unit
        }

        try {
            suggestedSearch = userRepository.fetchSuggestedExploreSearchItems(filter = section)
            suggestedSearch?.run {
                refreshSuggestedData(this)
                this
            }
        } catch (t: Throwable) {
            // Failures reach onError only when the query is blank. During a search they are just
            // logged.
            if (query.isNullOrBlank()) {
                onError(t)
            } else {
                LogUtils.error("generateSuggestedData", t.message, t)
            }
            Unit
        }
    }

    /**
     * Errors are logged and passed to onError instead of being rethrown, so the catch blocks in
     * loadMore and reload never see them. Groups page by the marker the endpoint returns, and
     * other sections by their result count.
     */
    private suspend fun callExploreAPI(refresh: Boolean) {
        withContext(dispatchers.io()) {
            try {
                if (section.isGroupSection()) {
                    setPaginationMarker(callProperExploreGroups(section, refresh))
                } else {
                    val count = exploreRepository.callExploreAPI(refresh, section)
                    setPaginationMarker(count.toCountString())
                }
            } catch (t: Throwable) {
                LogUtils.error("ExploreSectionViewModel", t.message, t)
                onError(t)
            }
        }
    }

    private suspend fun clearSectionData() {
        withContext(dispatchers.io()) {
            exploreRepository.deleteSection(section.irlExploreSection.sectionKey)
            itemsState.emit(null)
        }
    }

    companion object {
        private val TAG = ExploreSectionViewModel::class.java.simpleName

        /**
         * Used as the initial paging cursor for every section that is not a group section.
         */
        private const val LIMIT = "limit:50"
    }
}
