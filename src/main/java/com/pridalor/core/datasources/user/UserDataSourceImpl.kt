/*
 * Answers the `UserDataSource` calls through Room DAOs and the app settings. Server JSON for
 * users, the current user, events, groups and notifications is first turned into models by the
 * injected parsers, then written through the matching DAO. Reads hand back DAO results, Flows or
 * paging sources directly. Session values (user id, auth token, sync flag) live in
 * `AppPreferences`. The current user's record, blocks, subscriptions and linked accounts go
 * through `CurrentUserDao`. Several user writes share `parseUser`, which builds each user with the
 * row already stored under the same id. Event pages are tracked by `NextPageMarker` keys built
 * from a type and a filter.
 */
package com.pridalor.core.datasources.user

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import app.cache.invitable.ContactResolver
import app.core.AppFacade
import app.group.members.GroupDataSource
import app.people.UserDataSource
import app.prefs.AppPreferences
import app.social.DataItem
import app.telemetry.ThrowableReporter
import com.pridalor.android.core.data.entities.json.explore.ExploreSuggestionSearchJson
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.invite.UserInvitesSyncResponseJson
import com.pridalor.android.core.data.entities.json.notification.ActivitiesResponseJson
import com.pridalor.android.core.data.entities.json.notification.ActivityJson
import com.pridalor.android.core.data.entities.json.user.CompleteProfileItemJson
import com.pridalor.android.core.data.entities.json.user.InitDataJson
import com.pridalor.android.core.data.entities.json.user.SyncGoogleResponseJson
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.android.core.data.entities.json.user.UserOrganizationResponseJson
import com.pridalor.android.core.data.entities.json.user.UserVerifyResponseJson
import com.pridalor.android.core.data.entities.json.user.UsersJson
import com.pridalor.android.core.data.entities.json.users.CloseFriendSuggestionsJson
import com.pridalor.core.api.EventFilter
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.datasources.directmessage.DirectMessageRoomHelper
import com.pridalor.core.db.CurrentUserDao
import com.pridalor.core.db.UserDao
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.db.group.PeopleGroupDao
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.SuggestedSearch
import com.pridalor.core.model.chat.emoji.EmojiParser
import com.pridalor.core.model.chat.message.MessageDao
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.IRLEventParser
import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupDao
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.notifications.IRLUserNotification
import com.pridalor.core.model.notifications.NotificationDao
import com.pridalor.core.model.notifications.UserNotification
import com.pridalor.core.model.notifications.UserNotificationParser
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.User
import com.pridalor.core.model.user.current.CurrentUser
import com.pridalor.core.model.user.current.CurrentUserParser
import com.pridalor.core.model.user.current.GoogleAccount
import com.pridalor.core.model.user.current.Organization
import contacts.PeopleGroup
import app.user.db.queryFirst
import app.user.db.readIRLUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The user side of the local data: the signed-in user, other users, friends, their events and
 * groups, and notifications, read and written through the Room DAOs. Written from the calls that
 * UserRepository and the other repositories make on it (through [UserDataSource]), with the
 * constructor that UserDataSourceFactory builds it with.
 */
class UserDataSourceImpl(
    val organizationParser: OrganizationParser,
    val directMessageRoomHelper: DirectMessageRoomHelper,
    val database: IRLDatabase,
    val peopleGroupDao: PeopleGroupDao,
    val contactResolver: ContactResolver,
    val groupDataSource: GroupDataSource,
    val settings: AppPreferences,
    val appFacade: AppFacade,
    val eventDao: EventDao,
    val groupDao: GroupDao,
    val userDao: UserDao,
    val messageDao: MessageDao,
    val notificationDao: NotificationDao,
    val currentUserDao: CurrentUserDao,
    val eventParser: IRLEventParser,
    val groupParser: GroupParser,
    val currentUserParser: CurrentUserParser,
    val userNotificationParser: UserNotificationParser,
    val emojiParser: EmojiParser,
    val throwableReporter: ThrowableReporter
) : UserDataSource {

    // ---- session ----

    override fun getCurrentUserId(): Long = settings.currentUserId

    /**
     * This reads the settings, while `hasCurrentUser` reads the database, so the two can disagree.
     */
    override fun isSignedIn(): Boolean = settings.hasCurrentUser()

    override suspend fun hasCurrentUser(): Boolean = currentUserDao.getCurrentUser() != null

    /**
     * An empty string stands for no token.
     */
    override suspend fun getSessionToken(): String = settings.authToken.orEmpty()

    /**
     * True only when the settings hold a current user and an auth token.
     */
    override suspend fun hasPendingSync(): Boolean = isSignedIn() && settings.authToken != null

    /**
     * The same user JSON is parsed twice: once as an `IRLUser` (merged with its stored row) for
     * the id, and once as a `CurrentUser` for the login save. The method returns whatever
     * `saveCurrentUserLogin` returns.
     */
    override suspend fun verifyUser(context: Context, userVerifyResponseJson: UserVerifyResponseJson): Long {
        val user = parseUser(userVerifyResponseJson.user)
        val currentUser = currentUserParser.parse(userVerifyResponseJson.user, null, null, eventParser, groupParser)
        return saveCurrentUserLogin(currentUser, userVerifyResponseJson.token, context, user.id)
    }

    /** Keeps the session in the settings after the current user is stored. */
    internal fun onCurrentUserSaved(context: Context) {
        AppPreferences.setInstance(settings)
    }

    /**
     * The stored user id and key are kept and only the token is replaced. `Unit` is returned as
     * `Any`.
     */
    override suspend fun authenticate(token: String): Any {
        val userId = settings.currentUserId
        settings.saveUserCredentials(token, userId, settings.currentUserKey)
        return Unit
    }

    /** Its one caller is UserRepository.syncFriendData (InitDataWorker, at each signed-in start): the session stays. */
    override suspend fun signOut(context: Context) {
        // Nothing is cleared here: the stored current user is only rewritten through `refreshAll`.
        refreshAll()
    }

    override suspend fun clearCache() {
        // The current user's tables are cleared first, then the user tables.
        currentUserDao.clearAll()
        userDao.clearAllTables()
    }

    override suspend fun refreshAll() {
        // `fetchCurrentUser` reads this same DAO, so the stored current user is saved back as it
        // was read. Nothing happens when none is stored.
        fetchCurrentUser()?.let { currentUserDao.saveCurrentUser(it) }
    }

    override suspend fun setSyncEnabled(enabled: Boolean) {
        // Stored as a Long, 1 or 0, under "sync_enabled".
        settings.saveLong(SYNC_ENABLED, if (enabled) 1L else 0L)
    }

    // ---- current user ----

    override suspend fun fetchCurrentUser(): CurrentUser? = currentUserDao.getCurrentUser()

    override suspend fun getCurrentUser(): IRLUser? = currentUserDao.getIRLUserFromCurrentUser()

    override fun observeCurrentUser(): Flow<CurrentUser?> = currentUserDao.observeCurrentUser()

    /**
     * The current user is parsed with the init data and Google accounts, then saved with the
     * current token (empty when there is none). Plans are parsed and saved last, and skipped when
     * absent; the user id passed may be null.
     */
    override suspend fun saveInitData(initDataJson: InitDataJson) {
        val currentUser = currentUserParser.parse(initDataJson.user, initDataJson, initDataJson.googleAccounts, eventParser, groupParser)
        saveInitData(initDataJson, currentUser, settings.authToken.orEmpty())
        initDataJson.plans?.let { eventParser.parseEventsJson(it, groupParser) }?.let { saveInitDataEvents(it, currentUser?.userId) }
    }

    /**
     * Each user is parsed with its stored row merged, then blocked with `false` as the flag.
     * `setPrivate` passes `true` instead.
     */
    internal suspend fun saveYouBlocked(users: List<UserJson>) {
        val blocked = users.map { parseUser(it) }
        blocked.forEach { currentUserDao.blockUser(it.id, false) }
    }

    internal suspend fun saveCompleteProfileItems(items: List<CompleteProfileItemJson>) =
        currentUserDao.updateCurrentUserCompleteProfileItems(items)

    /**
     * Re-auth entries that parse to null are dropped before the insert.
     */
    internal suspend fun saveReAuth(reAuths: List<com.pridalor.android.core.data.entities.json.user.ReAuthJson>) =
        currentUserDao.insertReAuths(reAuths.mapNotNull { IRLUserParser.parseReAuth(getCurrentUserId(), it) })

    override suspend fun saveProfileItems(completeProfileItemJsons: List<CompleteProfileItemJson>) =
        saveCompleteProfileItems(completeProfileItemJsons)

    /**
     * Nothing changes when the current user has no cached row.
     */
    override suspend fun updateProfile(firstName: String, lastName: String, phone: String) {
        val user = userDao.getUser(getCurrentUserId()) ?: return
        user.first = firstName
        user.last = lastName
        user.phone = phone
        userDao.updateUser(user)
    }

    override suspend fun saveGoogleAccount(googleAccount: GoogleAccount) = currentUserDao.saveGoogleAccount(googleAccount)

    /**
     * A sync whose user does not parse is ignored.
     */
    override suspend fun saveGoogleSync(accountId: String, syncGoogleResponseJson: SyncGoogleResponseJson) {
        val currentUser = currentUserParser.parse(syncGoogleResponseJson.user, null, syncGoogleResponseJson.googleAccounts, eventParser, groupParser)
            ?: return
        syncGoogleAccountLocal(accountId, currentUser)
    }

    override suspend fun removeAccount(accountId: String) = currentUserDao.deleteUserCode(getCurrentUserId(), accountId)

    /**
     * The organization is stored only when a primary one exists, but it is returned either way.
     */
    override suspend fun parseUserOrganization(userOrganizationResponseJson: UserOrganizationResponseJson): Organization? {
        val organization = organizationParser.parseUserOrganization(userOrganizationResponseJson).primaryOrganization
        organization?.let { saveUserOrganization(it) }
        return organization
    }

    // ---- users ----

    internal suspend fun parseUser(userJson: UserJson): IRLUser =
        IRLUserParser.buildUser(userJson, userDao.getUser(userJson.id), appFacade)

    override suspend fun saveUser(userJson: UserJson) {
        userDao.saveIrlUser(parseUser(userJson))
    }

    override suspend fun saveUsers(userJsons: List<UserJson>) {
        userDao.insertUsers(userJsons.map { parseUser(it) })
    }

    /**
     * The parsed users are handed to `saveCurrentUserSubscriptions`.
     */
    override suspend fun saveUserList(users: UsersJson) = saveCurrentUserSubscriptions(users.users.map { parseUser(it) })

    /**
     * Every user's state is merged one by one before the single bulk insert, and the parsed users
     * are returned.
     */
    override suspend fun upsertUsers(userJsons: List<UserJson>): List<IRLUser> {
        val users = userJsons.map { parseUser(it) }
        users.forEach { userDao.mergeUserState(it) }
        userDao.insertUsers(users)
        return users
    }

    /**
     * The merge runs before the save; the parsed `IRLUser` is returned as `Any`.
     */
    override suspend fun updateUser(userJson: UserJson): Any {
        val user = parseUser(userJson)
        userDao.mergeUserState(user)
        userDao.saveIrlUser(user)
        return user
    }

    /**
     * Counts are built only when the parsed user has a key. The given `userId` is returned when
     * present, else the parsed user's id.
     */
    override suspend fun saveUserProfileLocal(userId: Long?, userJson: UserJson): Long {
        val user = parseUser(userJson)
        saveUserProfileLocal(user, user.key?.let { IRLUserParser.buildUserCounts(it, userJson, null) })
        return userId ?: user.id
    }

    /**
     * The users become a people group named "Suggestions", which the save block stores before it
     * is returned.
     */
    override suspend fun saveUsersAsSuggestions(userJsons: List<UserJson>): PeopleGroup {
        val peopleGroup = peopleGroupDao.parsePeopleGroup(SUGGESTIONS, userJsons, appFacade)
        SaveCollegeSuggestionsBlock(this, peopleGroup).invoke()
        return peopleGroup
    }

    /**
     * Same as above under "Close Friends", wrapped in a one-element list.
     */
    override suspend fun getCloseFriendSuggestions(closeFriendJson: CloseFriendSuggestionsJson): List<PeopleGroup> {
        val peopleGroup = peopleGroupDao.parsePeopleGroup(CLOSE_FRIENDS, closeFriendJson.closeFriendSuggestions, appFacade)
        SaveCloseFriendsSuggestionBlock(this, peopleGroup).invoke()
        return listOf(peopleGroup)
    }

    override fun getUsersByIds(list: List<Long>): List<IRLUser> = userDao.getUsersByIds(list)

    override suspend fun loadUsers(userIds: List<Long>): List<IRLUser> = userDao.loadUsers(userIds)

    /**
     * Takes the first value the subscription Flow emits.
     */
    override suspend fun getAllUsers(): List<IRLUser> = observeAllUsers().first()

    /**
     * The current user id is read once, when the Flow is created.
     */
    override fun observeAllUsers(): Flow<List<IRLUser>> = currentUserDao.observeUserSubscriptions(getCurrentUserId())

    override fun observeUsers(userIds: List<Long>): Flow<List<IRLUser>> = userDao.observeUsersByIds(userIds)

    override fun observeUser(userId: Long): LiveData<IRLUser?> = userDao.observeUserLive(userId)

    override fun observeUserById(userId: Long): Flow<IRLUser?> = userDao.observeUser(userId)

    /**
     * Runs `getUserByName` as a Flow through the helper, naming the user table.
     */
    override fun observeUserByUsername(username: String): Flow<IRLUser?> = app.user.db.flowOf(database, arrayOf("user")) { getUserByName(username) }

    override suspend fun getUser(userId: Long?): User? = userDao.loadUserModel(userId)

    override fun getCachedUser(userId: Long): IRLUser? = userDao.getUser(userId)

    // The user table's username column (UserDao looks users up by key and id only).
    override fun getUserByName(name: String): IRLUser? =
        queryFirst(database, "SELECT * FROM user WHERE username = ?", arrayOf<Any?>(name), ::readIRLUser)

    /**
     * Checks the cache only, with no server call.
     */
    override fun hasUser(userId: Long): Boolean = userDao.getUser(userId) != null

    /**
     * The list has at most one name: the cached user's display name. It is empty when the user or
     * the name is missing.
     */
    override suspend fun getUserNames(id: String, userId: Long): List<String> =
        listOfNotNull(userDao.getUser(userId)?.displayName)

    /**
     * An uncached user is skipped.
     */
    override suspend fun refreshUser(userId: Long) {
        userDao.getUser(userId)?.let { userDao.markUserResultStatusChanged(it.id) }
    }

    /**
     * Friend references go first, then the status drops to None; `removeCachedUser` below only
     * does the second step.
     */
    override suspend fun removeUser(userId: Long) {
        userDao.deleteFriendRefs(userId)
        userDao.setFriendStatus(userId, FriendStatus.None)
    }

    override fun removeCachedUser(userId: Long) = userDao.setFriendStatus(userId, FriendStatus.None)

    /**
     * `!!` throws when the user is not cached. The last flag is whether the id is the signed-in
     * user's.
     */
    override fun getUserStats(userId: Long): DataItem = FriendItem.FACTORY.create(Friend.fromUser(userDao.getUser(userId)!!), false, false, userId == getCurrentUserId())

    // ---- friends and follows ----

    override suspend fun loadFriendItems(): List<FriendItem> = observeFriendItems().first()

    // The people you may know as stored with their section (the suggestions that GetSuggestedPeopleUseCase fetches).
    override fun observeFriendItems(): Flow<List<FriendItem>> = SuggestedPeopleLocalFlow(currentUserDao.getUsersYouMightKnowFlow())

    /**
     * The parser returns three results. Users from the first, with nulls dropped, are stored, and
     * the third becomes items with all three flags false.
     */
    override suspend fun getFriendItems(friends: List<UserJson>): List<FriendItem> {
        val triple = IRLUserParser.parseMultipleUsersOrContactsJson(friends, appFacade)
        userDao.insertUsers(triple.first.filterNotNull())
        return triple.third.map { FriendItem.FACTORY.create(it, false, false, false) }
    }

    override suspend fun getFriend(userId: Long): Friend? = userDao.getUser(userId)?.let { Friend.fromUser(it) }

    /**
     * The same lookup as `getFriend`, but the id may be null.
     */
    override suspend fun findFriend(userId: Long?): Friend? = userDao.getUser(userId)?.let { Friend.fromUser(it) }

    override fun isFriend(userId: Long): Boolean = userDao.hasFriend(userId)

    override suspend fun isFollowing(userId: Long): Boolean = currentUserDao.isSubscribed(getCurrentUserId(), userId)

    /** Whether the id is the signed-in user's own, as its callers read it (UserRepository.isUserIdStored, the profile's own-profile flag). */
    override fun isFollowedLocally(userId: Long): Boolean = userId == getCurrentUserId()

    override fun observeFollowed(userId: Long): Flow<Boolean> = userDao.observeIsFollowing(userId)

    /**
     * True sets Following; false sets None, whatever status the user had before.
     */
    override fun followUserLocal(userId: Long, follow: Boolean) =
        userDao.setFriendStatus(userId, if (follow) FriendStatus.Following else FriendStatus.None)

    /**
     * An uncached user counts as not blocked.
     */
    override suspend fun isBlocked(userId: Long): Boolean = userDao.getUser(userId)?.isBlocked == true

    override suspend fun updateFriendStatus(userId: Long, status: FriendStatus) = userDao.setFriendStatus(userId, status)

    override suspend fun updateFriendStatusByName(name: String, status: FriendStatus) = userDao.updateFriendStatus(name, status)

    /**
     * The status is reset first, then the current user's subscription to this user is deleted.
     */
    override suspend fun removeFriend(userId: Long) {
        userDao.setFriendStatus(userId, FriendStatus.None)
        currentUserDao.deleteSubscription(getCurrentUserId(), userId)
    }

    /**
     * True blocks with the flag set; false calls `unblockUser`.
     */
    override suspend fun setPrivate(userId: Long, isPrivate: Boolean) {
        if (isPrivate) currentUserDao.blockUser(userId, true) else currentUserDao.unblockUser(userId)
    }

    override suspend fun setMuted(userId: Long, value: Boolean) {
        // The value goes into the current user's subscription row for this user.
        currentUserDao.updateUserSubscription(getCurrentUserId(), userId, value)
    }

    /** The current user's calendar [calendarId], turned on or off, as the settings' calendar list shows it. */
    override suspend fun updateCalendar(enabled: Boolean, calendarId: Long) {
        currentUserDao.updateCalendarEnabled(enabled, settings.currentUserId, calendarId)
    }

    override suspend fun setFavorite(value: Boolean, userId: Long) {
        currentUserDao.updateCurrentUserSubscribe(userId, value)
    }

    /**
     * The new name replaces the cached user's first name. An uncached user is skipped.
     */
    override suspend fun setNickname(username: String, userId: Long) {
        val user = userDao.getUser(userId) ?: return
        user.first = username
        userDao.updateUser(user)
    }

    // ---- events ----

    override fun getPagedEvents(userId: Long, filter: EventFilter): PagingSource<Int, Event> = when (filter) {
        // Each of the three filters has its own paging query, so a new filter value must be added
        // to every `when` below.
        EventFilter.PAST -> userDao.getUserEventsPaging(userId)
        EventFilter.UPCOMING -> userDao.getUpcomingEventsPaging(userId)
        EventFilter.HOSTING -> userDao.getHostingEventsPaging(userId)
    }

    override fun observeEvents(userId: Long, eventFilter: EventFilter, limit: Int): Flow<List<Event>> = when (eventFilter) {
        EventFilter.PAST -> userDao.observePastEvents(userId, limit)
        EventFilter.UPCOMING -> userDao.observeUpcomingEvents(userId, limit)
        EventFilter.HOSTING -> userDao.observeUserHostingEvents(userId, limit)
    }

    override fun observeUserEvents(userId: Long, limit: Int): Flow<List<Event>> = userDao.observeUserEvents(userId, limit)

    override fun observeUserPastEvents(userId: Long, limit: Int): Flow<List<Event>> = userDao.observePastEvents(userId, limit)

    /**
     * Reads the page marker stored under the key for this type and filter.
     */
    override suspend fun getEventsPage(type: String, eventFilters: EventFilter): NextPageMarker? =
        database.reactionDao.getNextPageMarker(eventsKey(type, eventFilters))

    /**
     * Stores one page of events for a type and filter. It returns how many were parsed, and an
     * empty list parses to none.
     */
    override suspend fun syncInvites(
        eventId: Long,
        type: String,
        eventFilters: EventFilter,
        userInvitesSyncResponseJson: UserInvitesSyncResponseJson,
        offset: Int,
        skipSync: Boolean
    ): Int {
        val events = eventParser.parseEventsJson(userInvitesSyncResponseJson.events.orEmpty(), groupParser)
        // Both offset 0 and offset 1 replace the stored list unless `skipSync` is set; later pages
        // add to it.
        val replace = offset <= 1 && !skipSync
        // With more pages, the marker holds the next offset, so offset 1 gives "2"; on the last
        // page the marker is null.
        val marker = NextPageMarker(eventsKey(type, eventFilters), if (userInvitesSyncResponseJson.hasMore) (offset + 1).toString() else null)
        when (eventFilters) {
            EventFilter.PAST -> updatePastEvents(marker, eventId, events,
                events.mapIndexed { i, e -> com.pridalor.core.model.user.events.IRlUserPastEvent(eventId, e.eventId, offset * 100 + i) }, replace)
            EventFilter.UPCOMING -> updateUpcomingEvents(marker, eventId, events,
                events.mapIndexed { i, e -> com.pridalor.core.model.user.events.IRlUserUpcomingEvent(eventId, e.eventId, offset * 100 + i) }, replace)
            EventFilter.HOSTING -> updateHostingEvents(marker, eventId, events,
                events.mapIndexed { i, e -> com.pridalor.core.model.user.events.IRlUserHostingEvent(eventId, e.eventId, offset * 100 + i) }, replace)
        }
        return events.size
    }

    /**
     * Picks the marker key builder matching the filter, so the same type under different filters
     * keeps separate markers.
     */
    private fun eventsKey(type: String, filter: EventFilter): String = when (filter) {
        EventFilter.PAST -> NextPageMarker.Companion.pastEventsKey(type)
        EventFilter.UPCOMING -> NextPageMarker.Companion.upcomingEventsKey(type)
        EventFilter.HOSTING -> NextPageMarker.Companion.hostingEventsKey(type)
    }

    // ---- groups ----

    override suspend fun getGroupItems(type: String, filter: FilterProfileGroup, offset: Int): Flow<List<GroupItem>> {
        // The count covers every page up to this one: offset 0 gives 20 rows, offset 2 gives 60.
        val count = (offset + 1) * PAGE_SIZE
        val groups = when (filter) {
            FilterProfileGroup.COMMON -> userDao.observeCommonGroups(type, count)
            FilterProfileGroup.PUBLIC -> userDao.observeGroups(type, count)
            FilterProfileGroup.PUBLIC_CREATED -> userDao.observePublicCreatedGroups(type, count)
        }
        return ProfileGroupsFlow(groups, filter, this)
    }

    override suspend fun observeGroupCount(type: String, groupFilters: FilterProfileGroup): Flow<Int> = when (groupFilters) {
        FilterProfileGroup.COMMON -> userDao.observeCommonGroupCount(type)
        FilterProfileGroup.PUBLIC -> userDao.observePublicGroupCount(type)
        FilterProfileGroup.PUBLIC_CREATED -> userDao.observePublicCreatedGroupCount(type)
    }

    override suspend fun saveGroups(
        type: String,
        groupFilters: FilterProfileGroup,
        offset: Int,
        groupJsons: List<GroupJson>,
        nextPageMarker: NextPageMarker,
        replace: Boolean
    ): List<Group> {
        // Parsed groups are saved with their marker and the replace flag in a single DAO call,
        // then returned.
        val groups = groupParser.parseGroupsJson(groupJsons)
        userDao.saveProfileGroupsData(type, groupFilters, offset, groups, nextPageMarker, replace)
        return groups
    }

    // ---- notifications ----

    override suspend fun saveActivities(activitiesResponseJson: ActivitiesResponseJson, replace: Boolean, markSeen: Boolean) {
        // The seen and replace flags and the current user id go to the DAO together with the
        // parsed notifications.
        val notifications = userNotificationParser.parseNotificationsActivities(activitiesResponseJson)
        notificationDao.insertNotificationActivities(notifications, markSeen, replace, getCurrentUserId())
    }

    /**
     * Null when the activity does not parse; the notification is stored only when `persist` is
     * true, and is returned either way.
     */
    override suspend fun createNotification(activityJson: ActivityJson, id: Long?, persist: Boolean): UserNotification? {
        val notification = userNotificationParser.parse(activityJson, id) ?: return null
        if (persist) CreateOrUpdateUserNotificationBlock(this, notification).invoke()
        return notification
    }

    override suspend fun saveNotification(irlUserNotification: IRLUserNotification, userId: Long): List<UserNotification> {
        // The notification row is written before the current user's link to it.
        notificationDao.insertUserNotification(irlUserNotification)
        notificationDao.insertCurrentUserNotification(
            com.pridalor.core.model.user.notification.IRLCurrentUserNotification(userId, irlUserNotification.notificationId)
        )
        // The same chat's notifications, oldest first (NotificationRepository.getRelatedNotifications):
        // the DAO's queries by object, reason and thread (objectName, objectId[, parentMessageId], reason, since).
        val n = irlUserNotification
        // A null list becomes empty and null entries are dropped. A time of 0 sets no lower bound
        // on age.
        return (if (n.parentMessageId == null) notificationDao.getNotificationsPage(n.objectName, n.objectId, n.reason, 0L)
            else notificationDao.getNotificationsFiltered(n.objectName, n.objectId, n.parentMessageId, n.reason, 0L)).orEmpty().filterNotNull()
    }

    override suspend fun getNotification(id: String): UserNotification? = notificationDao.getNotificationById(id)

    /**
     * Null shows every notification; true or false goes to the filtered query.
     */
    override fun observeNotifications(unreadOnly: Boolean?): Flow<List<UserNotification>> =
        if (unreadOnly == null) notificationDao.observeAllNotifications() else notificationDao.observeNotifications(unreadOnly)

    /**
     * Counts unread notifications whose reason equals `type`. An empty `type` counts every unread
     * notification.
     */
    override fun observeUnreadCount(type: String): Flow<Int> =
        notificationDao.observeNotifications(true).map { list -> list.count { it.irlNotification.reason == type || type.isEmpty() } }

    // ---- search ----

    override suspend fun searchSuggestions(legacyExploreSection: LegacyExploreSection, exploreSuggestionSearchJson: ExploreSuggestionSearchJson): SuggestedSearch =
        SuggestedSearch.parse(exploreSuggestionSearchJson, legacyExploreSection, appFacade)

    /**
     * `PAGE_SIZE` sets the rows per page in `getGroupItems`; the two names are the people groups'
     * section names.
     */
    companion object {
        private const val SYNC_ENABLED = "sync_enabled"
        private const val SUGGESTIONS = "Suggestions"
        private const val CLOSE_FRIENDS = "Close Friends"
        private const val PAGE_SIZE = 20
    }
}
