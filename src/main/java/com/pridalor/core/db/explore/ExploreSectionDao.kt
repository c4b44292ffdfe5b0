/*
 * Reads and writes the explore cache in Room. The cache holds section rows in irl_explore_section,
 * link tables that tie groups, users, events and contacts to a section key, and the
 * explore_search_result table. upsertExploreSection is the main write path: it stores the section
 * row, rewrites the user links with their list positions, and adds contact and event links. It
 * passes the linked entities themselves to the user, recent and event DAOs reached through
 * database. Readers join the link tables back to the entity tables, ordering groups and users by
 * the stored index, and search queries match the stored searchQuery text as a substring with LIKE.
 */
package com.pridalor.core.db.explore

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.ExploreEvent
import com.pridalor.core.model.explore.ExploreSection
import com.pridalor.core.model.explore.IRLContactSectionDetailCrossRef
import com.pridalor.core.model.explore.IRLEventSectionDetailCrossRef
import com.pridalor.core.model.explore.IRLExploreSection
import com.pridalor.core.model.explore.IRLExploreSectionCrossRef
import com.pridalor.core.model.explore.IRLGroupSectionDetailCrossRef
import com.pridalor.core.model.explore.IRLUserSectionDetailCrossRef
import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.explore.SearchPriority
import com.pridalor.core.model.explore.SearchResultEntity
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.user.User
import kotlinx.coroutines.flow.Flow

/**
 * Abstract so that Room generates the annotated query methods, while the open methods here combine
 * them; database gives access to the other DAOs that store the linked entity rows.
 */
@Dao
abstract class ExploreSectionDao constructor(
    val database: IRLDatabase,
) {

    /**
     * Pages over section rows with the given key; putting the bound parameter on the left side of
     * the comparison works the same as sectionKey = :sectionKey.
     */
    @Query("SELECT * FROM irl_explore_section WHERE :sectionKey = sectionKey")
    abstract fun getSectionsPaged(sectionKey: String): PagingSource<Int, ExploreSection>
    
    /**
     * Returns a section's groups in ascending order of the index stored on each link; the inner
     * join drops a link whose groupId has no irl_group row.
     */
    @Query("SELECT g.* FROM irl_group_detail gd INNER JOIN irl_group g ON gd.groupId = g.groupId WHERE :sectionKey = gd.sectionKey ORDER BY gd.`index` ASC")
    abstract fun getGroupsPaged(sectionKey: String): PagingSource<Int, Group>
    
    /**
     * upsertExploreSection stores each user's position in section.users as the index, so pages
     * come back in that list order.
     */
    @Query("SELECT u.* FROM irl_user_detail ud INNER JOIN irl_user u ON ud.userId = u.id WHERE :sectionKey = ud.sectionKey ORDER BY ud.`index` ASC")
    abstract fun getUsersPaged(sectionKey: String): PagingSource<Int, User>
    
    /**
     * REPLACE overwrites a stored section row with a conflicting key, so a repeated upsert of the
     * same section refreshes the row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSection(section: IRLExploreSection)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSectionCrossRef(sections: IRLExploreSectionCrossRef)
    
    /**
     * The link inserts use IGNORE: a link that conflicts with a stored row is skipped, and the
     * stored row keeps its values, including its index. Callers therefore clear a section's links
     * before reinserting them when the order must change.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertGroupDetails(details: List<IRLGroupSectionDetailCrossRef>)
    
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertGroupDetail(details: IRLGroupSectionDetailCrossRef)
    
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertEventDetail(details: IRLEventSectionDetailCrossRef)
    
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertUserDetails(details: List<IRLUserSectionDetailCrossRef>)
    
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertUserDetail(details: IRLUserSectionDetailCrossRef)
    
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertContactDetail(details: IRLContactSectionDetailCrossRef)
    
    /**
     * Removes only the section's group links; the group rows in irl_group stay.
     */
    @Query("DELETE FROM irl_group_detail WHERE :sectionKey = sectionKey")
    abstract fun deleteSectionGroups(sectionKey: String)

    @Query("DELETE FROM irl_user_detail WHERE :sectionKey = sectionKey")
    abstract fun deleteSectionUsers(sectionKey: String)

    @Query("DELETE FROM irl_event_detail WHERE :sectionKey = sectionKey")
    abstract fun deleteSectionEvents(sectionKey: String)

    /**
     * Removes one event link from one section, while deleteSectionsByEventId below removes that
     * event's links from every section.
     */
    @Query("DELETE FROM irl_event_detail WHERE :sectionKey = sectionKey AND eventId = :eventId")
    abstract fun deleteEventFromSection(sectionKey: String, eventId: Long)

    @Query("DELETE FROM irl_event_detail WHERE eventId = :eventId")
    abstract fun deleteSectionsByEventId(eventId: Long)

    @Query("DELETE FROM irl_contact_detail WHERE :sectionKey = sectionKey")
    abstract fun deleteSectionContacts(sectionKey: String)

    /**
     * Runs the same statement as deleteSectionUsers; deleteContactDetails and deleteGroupDetails
     * likewise match deleteSectionContacts and deleteSectionGroups.
     */
    @Query("DELETE FROM irl_user_detail WHERE :sectionKey = sectionKey")
    abstract fun deleteUserDetails(sectionKey: String)

    @Query("DELETE FROM irl_contact_detail WHERE :sectionKey = sectionKey")
    abstract fun deleteContactDetails(sectionKey: String)

    /**
     * Unlinks one user from every section that lists it.
     */
    @Query("DELETE FROM irl_user_detail WHERE userId = :userId")
    abstract fun deleteUserSectionDetails(userId: Long)
    @Query("DELETE FROM irl_group_detail WHERE :sectionKey = sectionKey")
    abstract fun deleteGroupDetails(sectionKey: String)
    
    /**
     * Returns the first matching row or null; getSectionDetails builds on this and also sets
     * groups and users from the link tables.
     */
    @Query("SELECT * FROM irl_explore_section WHERE :sectionKey = sectionKey LIMIT 1")
    abstract fun getSectionByKey(sectionKey: String): LegacyExploreSection?

    @Query(
        """
    SELECT * FROM irl_explore_section WHERE :sectionKey = sectionKey
    """
    )
    /**
     * The Flow emits again when Room sees a change to irl_explore_section, and it emits null while
     * no row has the key.
     */
    abstract fun observeSectionByKey(sectionKey: String): Flow<LegacyExploreSection?>

    // Existence checks
    @Query("SELECT EXISTS(SELECT 1 FROM irl_group_detail WHERE sectionKey = :sectionKey AND groupId = :groupId)")
    abstract fun isGroupInSection(sectionKey: String, groupId: Long): Boolean
    
    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM irl_user_detail WHERE sectionKey = :sectionKey AND userId = :userId)")
    abstract fun isUserInSection(sectionKey: String, userId: Long): Boolean
    
    @Query("SELECT EXISTS(SELECT 1 FROM irl_event_detail WHERE sectionKey = :sectionKey AND eventId = :eventId)")
    abstract fun isEventInSection(sectionKey: String, eventId: Long): Boolean
    
    // Count methods
    @Query("SELECT count(*) FROM irl_group_detail WHERE sectionKey = :sectionKey")
    abstract fun countSectionGroups(sectionKey: String): Int
    
    /**
     * Counts link rows, so a link whose user row is missing still counts, while getSectionUsers
     * drops it through its inner join.
     */
    @Query("SELECT count(*) FROM irl_user_detail WHERE sectionKey = :sectionKey")
    abstract fun countSectionUsers(sectionKey: String): Int

    @Query("SELECT count(*) FROM irl_event_detail WHERE sectionKey = :sectionKey")
    abstract fun countSectionEvents(sectionKey: String): Int

    @Query("SELECT count(*) FROM irl_contact_detail WHERE sectionKey = :sectionKey")
    abstract fun countSectionContacts(sectionKey: String): Int
    
    /**
     * Returns the section with groups and users filled by getSectionDetails. When no row exists,
     * it builds one with IRLExploreSection.create for the key, stores it through
     * upsertExploreSection and returns the new object. That upsert runs with updateEvents true, so
     * creating a section also clears any event links already stored under the key.
     */
    open suspend fun getOrCreateSectionDetail(sectionKey: String) : LegacyExploreSection {
        var section = getSectionDetails(sectionKey)
        if(section == null){
            section = LegacyExploreSection(IRLExploreSection.create("", sectionKey))
            upsertExploreSection(section)
        }
        return section
    }

    /**
     * Works like getOrCreateSectionDetail but looks the section up with getSectionByKey, so this
     * method does not set groups and users on an existing section.
     */
    open suspend fun createNewSection (sectionKey: String): LegacyExploreSection{
        var section = getSectionByKey(sectionKey)
        if(section == null){
            section = LegacyExploreSection(IRLExploreSection.create("", sectionKey))
            upsertExploreSection(section)
        }
        return section
    }
    
    /**
     * Populates or updates section content in the local database
     */
    open suspend fun upsertExploreSection(
        section: LegacyExploreSection,
        updateEvents: Boolean = true,
        updateGroups: Boolean = false
    ) {
        val sectionKey = section.irlExploreSection.sectionKey
        insertSection(section.irlExploreSection)
        
        // Pairs each user with a link whose index is its list position: users [A, B, C] get
        // indexes 0, 1 and 2, which getSectionUsers and getUsersPaged later sort by.
        val users = section.users.mapIndexed { index, user ->
            user.irlUser to IRLUserSectionDetailCrossRef(
                sectionKey,
                user.irlUser.id,
                index
            )
        }
        
        // The links use IGNORE, so a link that conflicts with a stored one keeps the stored row
        // and its old index. The old user links are cleared first, so the new list replaces them.
        deleteSectionUsers(sectionKey)
        // The links are written before the user rows; readers use inner joins, so a link shows up
        // only once its user row exists.
        insertUserDetails(users.map { it.second })
        database.userDao.insertUsers(users.map { it.first })
        
        // Clear groups if requested
        if (updateGroups) {
            // This only clears the group links, and this method writes none, so with updateGroups
            // true the section is left without group links.
            deleteSectionGroups(sectionKey)
        }
        // Contact links are never cleared here, so contacts from earlier upserts stay linked and
        // new ones are added, with IGNORE skipping any link that conflicts with a stored one.
        section.contacts.forEach { contact ->
            database.recentDao.enrichContact(contact)
            insertContactDetail(
                IRLContactSectionDetailCrossRef(sectionKey, contact.irlContact.id)
            )
        }

        // Clear events if requested
        if (updateEvents) {
            // With the default updateEvents true, the stored event links are replaced by this
            // call's events; with false, the new events are added to the stored ones.
            deleteSectionEvents(sectionKey)
        }

        // Insert events
        section.events.forEach { event ->
            database.eventDao.insert(event)
            // Event links carry no index, and getEventsPaged has no ORDER BY, so the order of
            // events in reads is not tied to section.events.
            insertEventDetail(
                IRLEventSectionDetailCrossRef(sectionKey, event.irlEvent.eventId)
            )
        }
    }

    
    /**
     * Deletes a section
     */
    open fun deleteSection(sectionKey: String) {
        // Clears only the event, contact and group links; the section row and its user links stay,
        // so getSectionByKey still finds the section afterwards.
        deleteSectionEvents(sectionKey)
        deleteSectionContacts(sectionKey)
        deleteSectionGroups(sectionKey)        // Clear junction tables
    }
    
    /**
     * Gets section entities with full details
     */
    open fun getSectionDetails(sectionKey: String): LegacyExploreSection? {
        val section = getSectionByKey(sectionKey)
        // apply sets groups and users on the loaded object and returns it; for a missing key, the
        // ?. call returns null without running either query.
        return section?.apply {
            groups = getSectionGroups(sectionKey)
            users = getSectionUsers(sectionKey)
        }
    }

    @Query("""
        SELECT ee.event FROM irl_event_detail AS esed
        INNER JOIN irl_explore_event AS ee ON esed.eventId = ee.event_id
        WHERE :sectionKey = esed.sectionKey
    """)
    /**
     * Selects the event column of irl_explore_event for each of the section's links, with no
     * ordering clause.
     */
    abstract fun getEventsPaged(sectionKey: String): PagingSource<Int, ExploreEvent>

    /**
     * REPLACE lets a refreshed search overwrite stored results that have conflicting keys.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSearchResults(searches: List<SearchResultEntity>)

    // Search result counts
    @Query("SELECT COUNT(*) FROM explore_search_result WHERE sectionKey = :sectionKey")
    abstract suspend fun countSectionResults(sectionKey: String): Int

    /**
     * Counts by priority and query text across all sections. The % on both sides matches the query
     * anywhere, so "run" matches "morning run", and SQLite's LIKE ignores ASCII case.
     */
    @Query("SELECT COUNT(*) FROM explore_search_result WHERE priority = :priority AND searchQuery LIKE '%' || :query || '%'")
    abstract suspend fun countEventResults(priority: SearchPriority, query: String): Int
    
    @Query("SELECT * FROM explore_search_result WHERE sectionKey = :sectionKey")
    abstract fun getSearchResultList(sectionKey: String): List<SearchResultEntity>

    @Query("""
    SELECT e.* FROM explore_search_result AS esr
    INNER JOIN irl_group AS e ON esr.entityId = e.groupId
    WHERE esr.priority = :priority AND esr.searchQuery LIKE '%' || :query || '%'
""")
    /**
     * The priority default lets callers pass only the query; each matching result points at an
     * irl_group row through entityId.
     */
    abstract fun searchGroup(
        priority: SearchPriority = SearchPriority.GROUP,
        query: String,
    ): PagingSource<Int, Group>


    @Query("""
    SELECT u.* FROM explore_search_result AS esr
    INNER JOIN irl_user AS u ON esr.entityId = u.id
    WHERE esr.priority = :priority AND esr.searchQuery LIKE '%' || :query || '%'
""")
    abstract fun searchUser(
        priority: SearchPriority = SearchPriority.USER,
        query: String,
    ): PagingSource<Int, User>

    @Query("""
    SELECT ee.event FROM explore_search_result AS esr
    INNER JOIN irl_explore_event AS ee ON esr.entityId = ee.event_id
    WHERE esr.priority = :priority AND esr.searchQuery LIKE '%' || :query || '%'
""")
    /**
     * Returns the event column of the irl_explore_event row that each matching result points to
     * through entityId.
     */
    abstract fun searchEvent(
        priority: SearchPriority = SearchPriority.EVENT,
        query: String,
    ): PagingSource<Int, Event>

    @Query("""
    SELECT * FROM explore_search_result
    WHERE sectionKey = :sectionKey AND entityId = :itemId AND priority = :priority
""")
    /**
     * Looks up one result by section, entity id and priority, and returns null when none matches.
     */
    abstract fun getSearchResult(sectionKey: String, itemId: Long, priority: SearchPriority): SearchResultEntity?


    @Query("""
    DELETE FROM explore_search_result WHERE priority = :priority AND entityId = :itemId
""")
    /**
     * removeGroupResult and removeEventResult run the same statement across all sections and
     * differ only in their default priority.
     */
    abstract suspend fun removeGroupResult(itemId: Long, priority: SearchPriority = SearchPriority.GROUP)

    @Query("""
    DELETE FROM explore_search_result WHERE priority = :priority AND entityId = :itemId
""")
    abstract suspend fun removeEventResult(itemId: Long, priority: SearchPriority = SearchPriority.EVENT)
    @Query("""
    SELECT * FROM explore_search_result WHERE searchQuery LIKE '%' || :query || '%'
""")
    /**
     * Matches results of every priority and every section.
     */
    abstract fun searchAllResults( query: String): PagingSource<Int, SearchResultEntity>

    @Query("DELETE FROM explore_search_result WHERE sectionKey = :sectionKey AND priority = :priority")
    abstract fun deleteSearchResults(sectionKey: String, priority: SearchPriority)
    @Query("DELETE FROM explore_search_result WHERE sectionKey = :sectionKey")
    abstract fun deleteSectionResults(sectionKey: String)
    /**
     * Removes only the section's rows flagged showOnTop, which are stored as 1 when set.
     */
    @Query("DELETE FROM explore_search_result WHERE sectionKey = :sectionKey AND showOnTop = 1")
    abstract fun deleteTopSearchResults(sectionKey: String)


    // Group operations
    @Query("SELECT g.* FROM irl_group_detail gd INNER JOIN irl_group g ON gd.groupId = g.groupId WHERE :sectionKey = gd.sectionKey ORDER BY gd.`index` ASC")
    abstract fun getSectionGroups(sectionKey: String): List<Group>

    // User operations
    @Query("SELECT u.* FROM irl_user_detail ud INNER JOIN irl_user u ON ud.userId = u.id WHERE :sectionKey = ud.sectionKey ORDER BY ud.`index` ASC")
    abstract fun getSectionUsers(sectionKey: String): List<User>

    /**
     * Deletes only the section row with this id; its link rows and search results are kept.
     */
    @Query("DELETE FROM irl_explore_section WHERE explore_section_id = :sectionId")
    abstract fun deleteSectionById(sectionId: Long)

    /**
     * Empties irl_explore_section only; the link tables and explore_search_result are left as they
     * are.
     */
    @Query("DELETE FROM irl_explore_section")
    abstract fun deleteAll()
    /**
     * Maps the id to a key with IRLExploreSection.idToString and observes that key, so it emits
     * the same values as observeSectionByKey for that key.
     */
    fun observeSectionById(sectionId : Long): Flow<LegacyExploreSection?> = observeSectionByKey(IRLExploreSection.idToString(sectionId))

    /**
     * Matches a row whose key equals either argument; with LIMIT 1 and no ORDER BY, the query does
     * not fix which row comes back when both exist.
     */
    @Query("SELECT * FROM irl_explore_section WHERE sectionKey = :sectionKey OR sectionKey = :userId LIMIT 1")
    abstract fun findSection(sectionKey: String, userId: String): IRLExploreSection
}
