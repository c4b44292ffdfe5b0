/*
 * Stores explore data received as JSON (sections, categories and trending chats) in the local Room
 * database, and reads it back as Flows and PagingSources. Each save parses the JSON with the
 * injected parsers. It then writes the entities, cross-ref rows that fix their display order, the
 * search location and, for most paths, a next-page marker inside one database transaction. New
 * links get indexes that continue after the rows already stored, so later pages append to earlier
 * ones. The read methods choose the DAO query from the ExploreScope, and the next-page lookups
 * rebuild the same marker keys that the saves write.
 */
package com.pridalor.core.datasources.explore

import androidx.paging.PagingSource
import androidx.room.withTransaction
import app.explore.dao.ExploreCategoriesDao
import app.chat.GroupExtensionsKt.groupMembershipFlags
import app.chat.hasFlag
import app.chat.UserUtilsKt.isUser
import com.pridalor.android.core.data.entities.json.explore.ExploreCategoriesJson
import com.pridalor.android.core.data.entities.json.explore.ExploreJson
import com.pridalor.android.core.data.entities.json.explore.ExploreSectionJson
import com.pridalor.android.core.data.entities.json.explore.TrendingChatMessagesJson
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.core.db.CurrentUserDao
import com.pridalor.core.db.UserDao
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.db.explore.ExploreSectionDao
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.core.domain.entity.ExploreScope.CHATS
import com.pridalor.core.domain.entity.ExploreScope.EVENTS
import com.pridalor.core.domain.entity.ExploreScope.GROUPS
import com.pridalor.core.domain.entity.ExploreScope.USERS
import app.chat.model.ExploreEventMarker
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.event.IRLEventParser
import com.pridalor.core.model.explore.ExploreSection
import com.pridalor.core.model.explore.IRLEventSectionDetailCrossRef
import com.pridalor.core.model.explore.IRLExploreCategories
import com.pridalor.core.model.explore.IRLExploreCategoriesEventCrossRef
import com.pridalor.core.model.explore.IRLExploreCategoriesGroupCrossRef
import com.pridalor.core.model.explore.IRLExploreSection
import com.pridalor.core.model.explore.IRLExploreSectionCrossRef
import com.pridalor.core.model.explore.IRLExploreSectionParser
import com.pridalor.core.model.explore.IRLGroupSectionDetailCrossRef
import com.pridalor.core.model.explore.IRLUserSectionDetailCrossRef
import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupDao
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.user.User
import explore.ExploreDataSource
import explore.toLocationEntity
import app.core.AppFacade
import app.ui.items.IRLGroupItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.util.LogUtils
import app.prefs.AppPreferences
import appsupport.ResourceProvider
import results.ExploreCategoriesResult
import app.user.db.LocationDao
import app.user.db.NextPageMarkerDao
import location.LocationEntity

/**
 * Implements ExploreDataSource over the DAOs and parsers. cacheManager supplies the current user
 * id, and helper is passed to the user parser.
 */
class ExploreDataSourceImpl(
    private val helper: AppFacade,
    private val exploreSectionDao: ExploreSectionDao,
    private val exploreCategoriesDao: ExploreCategoriesDao,
    private val eventDao: EventDao,
    private val userDao: UserDao,
    private val currentUserDao: CurrentUserDao,
    private val groupDao: GroupDao,
    private val locationDao: LocationDao,
    private val nextPageMarkerDao: NextPageMarkerDao,
    private val eventParser: IRLEventParser,
    private val exploreParser: IRLExploreSectionParser,
    private val groupParser: GroupParser,
    private val resourceHelper: ResourceProvider,
    private val cacheManager: AppPreferences,
) : ExploreDataSource {

    override fun createGroupItem(group: Group): IRLGroupItem {
        // The flags depend on the group and on whether the current user is the group's creator.
        // Bit 2 of those flags becomes the second IRLGroupItem argument, and the third argument is
        // always false.
        val membershipFlags = groupMembershipFlags(group, isUser(group.creator, cacheManager.getCurrentUserId()))
        return IRLGroupItem(
            group,
            membershipFlags.hasFlag(2),
            false,
            membershipFlags,
        )
    }

    /**
     * Not transactional by itself, so callers run it inside withTransaction. On refresh it drops
     * this category's links for EVENTS or GROUPS only, and USERS and CHATS keep their existing
     * links. The group and event rows are upserted in full, but only items not already linked get
     * a new cross-ref. Those cross-refs are numbered after the current count: with 3 linked groups
     * and 2 new ones, the new indexes are 4 and 5.
     */
    private suspend fun saveCategoryContent(categoriesResult: ExploreCategoriesResult, refresh: Boolean, scope: ExploreScope) {
        val categoriesId = categoriesResult.category.id
        if (refresh) {
            when (scope) {
                EVENTS -> exploreCategoriesDao.deleteEvents(categoriesId)
                GROUPS -> exploreCategoriesDao.deleteGroups(categoriesId)
                USERS, CHATS -> Unit
            }
        }
        // add groups
        var groupIndex = exploreCategoriesDao.countGroups(categoriesId) + 1
        // Both counts are taken before any insert, so they reflect the state after the optional
        // delete. On refresh they therefore restart at 1.
        var eventIndex = exploreCategoriesDao.countEvents(categoriesId) + 1
        exploreCategoriesDao.insertCategory(categoriesResult.category)
        groupDao.insertAllGroups(categoriesResult.groups)
        // filter runs before withIndex, so skipped duplicates leave no gaps in the index sequence.
        // hasGroup makes one query per group.
        for ((index, newGroup) in categoriesResult.groups.filter { !exploreCategoriesDao.hasGroup(categoriesId, it.groupId) }.withIndex()) {
            exploreCategoriesDao.insertGroupCrossRef(
                IRLExploreCategoriesGroupCrossRef(categoriesId, newGroup.groupId, groupIndex + index),
            )
        }
        // add events
        eventDao.insertAll(categoriesResult.events)
        // Same append-after-count numbering as the groups, using eventIndex and the hasEvent
        // check.
        for ((index, newEvent) in categoriesResult.events.filter { !exploreCategoriesDao.hasEvent(categoriesId, it.eventId) }.withIndex()) {
            exploreCategoriesDao.insertEventCrossRef(
                IRLExploreCategoriesEventCrossRef(categoriesId, newEvent.eventId, eventIndex + index),
            )
        }
    }

    /**
     * Content, location and next-page marker commit together or not at all. The marker key
     * combines scope, the category ids and whether the scope is CHATS. getNextPageMarker rebuilds
     * the same key to continue paging.
     */
    override suspend fun saveExploreCategories(categoriesIds: List<Long>, json: ExploreCategoriesJson, scope: ExploreScope, refresh: Boolean) {
        val categoriesResult = exploreParser.parseCategories(categoriesIds, json, false)
        val location = json.searchParams?.locationData?.let { toLocationEntity(it, false) }
        exploreSectionDao.database.withTransaction {
            saveCategoryContent(categoriesResult, refresh, scope)
            location?.let { locationDao.insertLocation(it) }
            nextPageMarkerDao.insert(NextPageMarker(
                NextPageMarker.Companion.exploreCategoriesKey(scope, categoriesIds, scope == CHATS),
                json.nextPageMarker,
            ))
        }
    }

    override suspend fun saveExploreSection(json: ExploreSectionJson, scope: ExploreScope, refresh: Boolean) {
        // When the parser returns null, nothing is written and the stored next-page marker stays
        // unchanged.
        val section = exploreParser.parseSection(json, 0, false) ?: return
        // the people section is stored without a location
        val location = if (json.sectionKey != "people_you_may_know") {
            json.searchParams?.locationData?.let { toLocationEntity(it, true) }
        } else {
            null
        }
        // The marker key is built from scope and sectionKey, which is the key
        // getSectionNextPageMarker reads.
        exploreSectionDao.database.withTransaction {
            saveSectionContent(section, refresh, scope)
            location?.let { locationDao.insertLocation(it) }
            nextPageMarkerDao.insert(NextPageMarker(
                NextPageMarker.Companion.exploreSectionKey(scope, json.sectionKey),
                json.nextPageMarker,
            ))
        }
    }

    /**
     * Writes one section's groups, events and users with appended indexes. Callers must already
     * hold a transaction.
     */
    private suspend fun saveSectionContent(section: LegacyExploreSection, refresh: Boolean, scope: ExploreScope) {
        val key = section.irlExploreSection.sectionKey
        if (refresh) {
            when (scope) {
                EVENTS -> exploreSectionDao.deleteSectionEvents(key)
                GROUPS -> exploreSectionDao.deleteSectionGroups(key)
                USERS, CHATS -> { /*Do nothing*/
                }
            }
            // Runs for every scope on refresh, so users are cleared even when the scope is EVENTS
            // or GROUPS.
            exploreSectionDao.deleteSectionUsers(key)
        }
        // add groups
        var groupIndex = exploreSectionDao.countSectionGroups(key) + 1
        // countSectionContacts reads the section's event links; countSectionEvents reads a scope's section links.
        var eventIndex = exploreSectionDao.countSectionContacts(key) + 1
        // All three counts are read before inserting, so each list continues from its own stored
        // length.
        var userIndex = exploreSectionDao.countSectionUsers(key) + 1
        exploreSectionDao.insertSection(section.irlExploreSection)
        groupDao.insertAllGroups(section.groups)
        // Group links also record the group's joinStatus as it was at save time.
        for ((index, newGroup) in section.groups.filter { !exploreSectionDao.isGroupInSection(key, it.groupId) }.withIndex()) {
            exploreSectionDao.insertGroupDetail(
                IRLGroupSectionDetailCrossRef(
                    sectionKey = key,
                    groupId = newGroup.groupId,
                    joinStatus = newGroup.irlGroup.joinStatus,
                    index = groupIndex + index,
                ),
            )
        }
        // add events
        eventDao.insertAll(section.events)
        for ((index, newEvent) in section.events.filter { !exploreSectionDao.isEventInSection(key, it.eventId) }.withIndex()) {
            exploreSectionDao.insertEventDetail(
                IRLEventSectionDetailCrossRef(
                    sectionKey = key,
                    eventId = newEvent.eventId,
                    index = eventIndex + index,
                ),
            )
        }
        // add users
        userDao.insertUsers(section.users.map { it.irlUser })
        // Every user row is upserted, but only users not yet linked to this section get a new
        // cross-ref.
        for ((index, newUser) in section.users.filter { !exploreSectionDao.isUserInSection(key, it.userId) }.withIndex()) {
            exploreSectionDao.insertUserDetail(
                IRLUserSectionDetailCrossRef(
                    sectionKey = key,
                    userId = newUser.userId,
                    index = userIndex + index,
                ),
            )
        }
    }

    /**
     * Builds the section row from sectionKey and title only. The refresh delete runs inside the
     * same transaction, so the count that follows sees its effect.
     */
    override suspend fun saveExploreGroupsSection(sectionKey: String, groups: List<GroupJson>, type: String, refresh: Boolean, title: String, subtitle: String) {
        val currentSection = IRLExploreSection.create(
            key = sectionKey,
            title = title,
        )
        val parsedGroups = groupParser.parseGroupsJson(groups)
        exploreSectionDao.database.withTransaction {
            if (refresh) {
                deleteSection(sectionKey)
            }
            // add groups
            var groupIndex = exploreSectionDao.countSectionGroups(sectionKey) + 1
            exploreSectionDao.insertSection(currentSection)
            groupDao.insertAllGroups(parsedGroups)
            // Numbering follows the same filter-then-index rule as saveCategoryContent.
            for ((index, newGroup) in parsedGroups.filter { !exploreSectionDao.isGroupInSection(sectionKey, it.groupId) }.withIndex()) {
                exploreSectionDao.insertGroupDetail(
                    IRLGroupSectionDetailCrossRef(
                        sectionKey = sectionKey,
                        groupId = newGroup.groupId,
                        joinStatus = newGroup.irlGroup.joinStatus,
                        index = groupIndex + index,
                    ),
                )
            }
        }
    }

    override fun observeSection(sectionKey: String): Flow<LegacyExploreSection?> {
        return exploreSectionDao
            .observeSectionByKey(sectionKey)
            .distinctUntilChanged()
    }

    /**
     * Unlike the other save paths, this one writes no next-page marker. The location is stored by
     * saveExploreSections inside the transaction.
     */
    override suspend fun saveExplore(json: ExploreJson, scope: ExploreScope, refresh: Boolean) {
        val sections = exploreParser.parseExploreSections(json)
        val location = json.searchParams?.locationData?.let { toLocationEntity(it, true) }
        exploreSectionDao.database.withTransaction {
            saveExploreSections(scope, sections, refresh, location)
        }
    }

    /**
     * Orders the sections within a scope and saves each one's content with the same refresh flag.
     * Example: with 2 stored sections and 3 new ones, the new sections get indexes 3, 4 and 5.
     * After a refresh delete the count is 0, so they get 1, 2 and 3.
     */
    private suspend fun saveExploreSections(
        scope: ExploreScope,
        irlExploreSections: List<LegacyExploreSection>,
        clearExistingSections: Boolean,
        location: LocationEntity?,
    ): LocationEntity? {
        if (clearExistingSections) {
            exploreSectionDao.deleteSectionResults(scope.value)
        }
        // Per the note in saveSectionContent, countSectionEvents counts this scope's section
        // links, not events.
        val existingCount = exploreSectionDao.countSectionEvents(scope.value)
        val newOrder = existingCount + 1
        irlExploreSections.forEachIndexed { index, irlExploreSection ->
            val irlExploreSectionCrossRef = IRLExploreSectionCrossRef(
                sectionKey = irlExploreSection.irlExploreSection.sectionKey,
                exploreScopeKey = scope.value,
                index = index + newOrder
            )
            // The cross-ref is inserted before the section's own content is saved. Both are in the
            // caller's transaction.
            exploreSectionDao.insertSectionCrossRef(irlExploreSectionCrossRef)
            // Do actual needed saves
            saveSectionContent(irlExploreSection, clearExistingSections, scope)
        }
        location?.let {
            locationDao.insertLocation(it)
        }
        return location
    }

    override fun deleteSection(sectionKey: String) {
        exploreSectionDao.deleteSection(sectionKey)
    }

    override suspend fun saveSectionDetailInvites(sectionKey: String, invites: List<EventJson>, refresh: Boolean): Int {
        // Works on a copy of the stored detail's events and writes the whole detail back with one
        // upsert, outside any transaction.
        val currentSectionDetail = exploreSectionDao.getOrCreateSectionDetail(sectionKey)
        val eventList = ArrayList(currentSectionDetail.events)
        var totalNewInvites = 0
        // A refresh empties only the in-memory list. The upsert below then replaces the stored
        // list with the new invites.
        if (refresh) {
            eventList.clear()
        }
        for (eventJson in invites) {
            try {
                eventParser.parse(eventJson, groupParser)?.let { eventWithContacts ->
                    if (eventList.none { it.irlEvent.eventId == eventWithContacts.irlEvent.eventId }) {
                        eventList.add(eventWithContacts)
                        totalNewInvites++
                    }
                    // Runs for duplicates too, so an event already in the section still has its
                    // stored row updated.
                    eventDao.insert(eventWithContacts)
                }
            } catch (err: Throwable) {
                LogUtils.error("saveSectionDetailInvites", err.message, err)
            }
        }
        val updatedSectionDetail = currentSectionDetail.copy(
            events = eventList,
        )
        exploreSectionDao.upsertExploreSection(updatedSectionDetail)
        return totalNewInvites
    }

    override suspend fun clearCategories() {
        exploreCategoriesDao.refresh()
    }

    /**
     * Removes the event's link from the given section only.
     */
    override fun markSectionUpdated(sectionKey: String, eventId: Long) {
        exploreSectionDao.deleteEventFromSection(sectionKey, eventId)
    }

    override suspend fun findExploreSection(sectionKey: String, sectionId: String): IRLExploreSection? {
        return exploreSectionDao.findSection(sectionKey, sectionId)
    }

    override fun getSection(sectionKey: String) = exploreSectionDao.getSectionDetails(sectionKey)

    override suspend fun fetchSection(sectionKey: String) = exploreSectionDao.createNewSection(sectionKey)

    override suspend fun clearSections() {
        exploreSectionDao.deleteAll()
    }

    override suspend fun removeInviteFromAllSections(eventId: Long) {
        exploreSectionDao.database.withTransaction {
            // Removes every section link to this event in one transaction.
            exploreSectionDao.deleteSectionsByEventId(eventId)
        }
    }

    override fun getSectionsPagingSource(scope: ExploreScope): PagingSource<Int, ExploreSection> {
        return exploreSectionDao.getSectionsPaged(scope.value)
    }

    override fun getSectionPagingSource(scope: ExploreScope, sectionKey: String): PagingSource<Int, ExploreEventMarker> {
        // The cast is unchecked. Each branch returns a DAO paging source for a different row type,
        // and callers receive them all as ExploreEventMarker.
        return when (scope) {
            EVENTS -> {
                // The "people_you_may_know" key switches EVENTS and GROUPS scopes to the user
                // list, and saveExploreSection stores that section without a location.
                if (sectionKey == "people_you_may_know") {
                    exploreSectionDao.getUsersPaged(sectionKey)
                } else {
                    exploreSectionDao.getEventsPaged(sectionKey)
                }
            }
            GROUPS -> {
                if (sectionKey == "people_you_may_know") {
                    exploreSectionDao.getUsersPaged(sectionKey)
                } else {
                    exploreSectionDao.getGroupsPaged(sectionKey)
                }
            }
            USERS -> exploreSectionDao.getUsersPaged(sectionKey)
            // CHATS ignores sectionKey and reads the groups under the category key built from an
            // empty id list with the chats flag set.
            CHATS -> exploreCategoriesDao.getGroups(IRLExploreCategories.categoryKey(emptyList(), true))
        } as PagingSource<Int, ExploreEventMarker>
    }

    override suspend fun getSectionNextPageMarker(scope: ExploreScope, sectionKey: String): NextPageMarker? {
        return nextPageMarkerDao.getNextPageMarker(NextPageMarker.Companion.exploreSectionKey(scope, sectionKey))
    }

    override fun getCategoriesPagingSource(scope: ExploreScope, categoriesIds: List<Long>): PagingSource<Int, ExploreEventMarker> {
        // The key sets the CHATS flag only for CHATS, so GROUPS and CHATS read different keys
        // through the same groups query.
        val query = IRLExploreCategories.categoryKey(categoriesIds, scope == CHATS)
        return when (scope) {
            EVENTS -> exploreCategoriesDao.getEvents(query)
            GROUPS, CHATS -> exploreCategoriesDao.getGroups(query)
            // Categories have no user list, so asking for USERS throws IllegalStateException.
            USERS -> throw IllegalStateException("The users can't be handled")
        } as PagingSource<Int, ExploreEventMarker>
    }

    override suspend fun getNextPageMarker(scope: ExploreScope, categoriesIds: List<Long>, refresh: Boolean): NextPageMarker? {
        // Must match the key built in saveExploreCategories and saveTopChats.
        return nextPageMarkerDao.getNextPageMarker(NextPageMarker.Companion.exploreCategoriesKey(scope, categoriesIds, scope == CHATS))
    }

    /**
     * Merges users into a stored section detail. Users the current user has blocked, and users
     * already present, are skipped. Returns how many users were newly added.
     */
    override suspend fun saveSectionDetailsUsers(sectionKey: String, users: List<UserJson>, contacts: List<Contact>?): Int {
        val currentSection = exploreSectionDao.getOrCreateSectionDetail(sectionKey)
        val currentContacts = ArrayList(currentSection.contacts)
        val currentUsers = ArrayList(currentSection.users)
        val blockedUsers = mutableListOf<IRLUser>()
        val blockedUserIds = HashSet<Long>()
        var added = 0
        val currentUser = currentUserDao.getCurrentUser()
        // Blocked ids come from the stored current user. If there is none, nothing is treated as
        // blocked.
        currentUser?.usersBlocked?.let { users -> users.forEach { blockedUserIds.add(it.id) } }
        // A non-null contacts list replaces the stored contacts. A null list keeps them.
        if (contacts != null) {
            currentContacts.clear()
            currentContacts.addAll(contacts)
        }
        for (userJson in users) {
            try {
                userJson.let { json -> IRLUserParser.parseUser(json, helper) }?.let { user ->
                    if (!currentUsers.any { it.userId == user.id } &&
                        !blockedUserIds.contains(user.id)
                    ) {
                        currentUsers.add(User(user))
                        added++
                    } else {
                        // not added to the section, but the stored user is still updated
                        blockedUsers.add(user)
                    }
                }
            } catch (err: Throwable) {
                LogUtils.error("saveSectionDetailsUsers", err.message, err)
            }
        }
        // The user rows and the section upsert commit together. Parsing errors were already logged
        // and skipped above.
        userDao.database.withTransaction {
            userDao.insertUsers(blockedUsers)
            exploreSectionDao.upsertExploreSection(
                currentSection.copy(
                    users = currentUsers,
                    contacts = currentContacts,
                ),
            )
        }
        return added
    }

    override suspend fun saveTopChats(categoriesIds: List<Long>, json: TrendingChatMessagesJson, scope: ExploreScope, refresh: Boolean) {
        // Follows the same path as saveExploreCategories, but parses trending chats with the
        // parser flag set to true.
        val categoriesResult = exploreParser.parseTrendingChats(categoriesIds, json, true)
        val location = json.searchParams?.locationData?.let { toLocationEntity(it, false) }
        exploreSectionDao.database.withTransaction {
            saveCategoryContent(categoriesResult, refresh, scope)
            location?.let { locationDao.insertLocation(it) }
            nextPageMarkerDao.insert(NextPageMarker(
                NextPageMarker.Companion.exploreCategoriesKey(scope, categoriesIds, scope == CHATS),
                json.nextPageMarker,
            ))
        }
    }
}
