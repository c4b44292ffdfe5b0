/*
 * Caches invitable entries (users, contacts and groups) in the local database under a target type,
 * a target key and a search key, and reads them back as lists, paging sources or a flow. Each save
 * method sends a server page through saveInvitables, which parses the entities, builds one ordered
 * index row per accepted entry and writes everything in one transaction. A null target key is
 * stored as an empty string, and the read methods pass an empty string for the same cases so their
 * queries match. Paged invitables can then become friend list items flagged with group membership.
 */
package com.pridalor.core.datasources.user

import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.filter
import androidx.paging.map
import androidx.room.withTransaction
import app.cache.invitable.ContactResolver
import app.cache.invitable.InvitableDao
import app.core.AppFacade
import app.social.DataItem
import app.user.db.NextPageMarkerDao
import com.pridalor.android.core.data.entities.json.user.InvitablesJson
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.GroupUserDao
import com.pridalor.core.db.UserDao
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.group.GroupDao
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.group.IRLGroup
import com.pridalor.core.model.items.EmptyItem
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLInvitableIndex
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.people.Invitable
import com.pridalor.core.model.user.Friend
import contacts.UserJsonContactMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.Flow

class InvitableDataSource(
    private val groupParser: GroupParser,
    private val database: IRLDatabase,
    private val invitableDao: InvitableDao,
    private val userDao: UserDao,
    private val groupDao: GroupDao,
    private val groupUserDao: GroupUserDao,
    private val contactDao: ContactResolver,
    private val pageMarkerDao: NextPageMarkerDao,
    private val appModuleHelper: AppFacade,
) {

    /**
     * Returns the number of index rows built, which can be smaller than the JSON list. Entries
     * with no user, contact or group, and contacts or groups that fail to parse, are dropped, but
     * they still use up a position. For example, with startPosition 20 and three entries whose
     * second contact fails to map, the rows get positions 20 and 22, and 2 is returned.
     */
    private suspend fun saveInvitables(
        target: IRLInvitableIndex.TargetType,
        targetKey: String?,
        searchKey: String,
        invitablesJson: InvitablesJson,
        isFullRefresh: Boolean,
    ): Int {
        // DM and sign-up saves pass null here, and their readers query with an empty string, so
        // the two must stay in step.
        val normalizedTarget = targetKey ?: ""
        // Positions continue after the already stored entries unless the list is refreshed
        val startPosition = if (isFullRefresh) 0 else invitableDao.countInvitables(target, normalizedTarget, searchKey).toInt()
        val users = mutableListOf<IRLUser>()
        val contacts = mutableListOf<Contact>()
        val groups = mutableListOf<IRLGroup>()
        // When an entry has more than one field set, user wins over contact and contact wins over
        // group. Each accepted entry goes into its entity list and also gets an index row that
        // points to it by key or id.
        val indexes = invitablesJson.invitables.mapIndexedNotNull { i, json ->
            val index = i + startPosition
            when {
                json.user != null -> {
                    // Any stored user with this id is passed to the parser together with the JSON.
                    val existing = userDao.getUser(json.user?.id)
                    val user = IRLUserParser.buildUser(json.user!!, existing, appModuleHelper)
                    users += user
                    IRLInvitableIndex(index, target, normalizedTarget, searchKey, user.key, null, null)
                }
                json.contact != null -> {
                    // A contact that the mapper cannot convert yields null, which drops this entry
                    // from the indexes and the contacts list.
                    val contact = UserJsonContactMapper.INSTANCE.toContact(json.contact!!, appModuleHelper, true) ?: return@mapIndexedNotNull null
                    contacts += contact
                    IRLInvitableIndex(index, target, normalizedTarget, searchKey, null, contact.irlContact.id, null)
                }
                json.group != null -> {
                    val group = groupParser.parseGroup(json.group!!) ?: return@mapIndexedNotNull null
                    groups += group.irlGroup
                    IRLInvitableIndex(index, target, normalizedTarget, searchKey, null, null, group.irlGroup.key)
                }
                else -> null
            }
        }
        // The delete comes before the inserts so that a full refresh, whose positions restart at
        // 0, does not remove its own new rows. The transaction keeps readers from seeing the list
        // half rebuilt.
        database.withTransaction {
            if (isFullRefresh) invitableDao.deleteInvitables(target, normalizedTarget, searchKey)
            invitableDao.insertInvitableIndexes(indexes)
            userDao.insertUsers(users)
            contactDao.enrichContacts(contacts)
            groupDao.insertGroups(groups)
        }
        return indexes.size
    }

    suspend fun saveEventInvitables(
        eventKey: String,
        searchKey: String,
        invitablesJson: InvitablesJson,
        isFullRefresh: Boolean,
    ): Int = saveInvitables(
        target = IRLInvitableIndex.TargetType.EVENT,
        targetKey = eventKey,
        searchKey = searchKey,
        invitablesJson = invitablesJson,
        isFullRefresh = isFullRefresh,
    )

    suspend fun saveGroupInvitables(
        groupKey: String,
        searchKey: String,
        invitablesJson: InvitablesJson,
        isFullRefresh: Boolean,
    ): Int {
        // The marker is stored under the group key on every save, refresh or not, and outside the
        // transaction below.
        pageMarkerDao.insert(
            NextPageMarker(
                groupKey,
                invitablesJson.nextPageMarker,
            )
        )
        return saveInvitables(
            target = IRLInvitableIndex.TargetType.GROUP,
            targetKey = groupKey,
            searchKey = searchKey,
            invitablesJson = invitablesJson,
            isFullRefresh = isFullRefresh,
        )
    }

    suspend fun saveDmInvitables(
        searchKey: String,
        invitablesJson: InvitablesJson,
        isFullRefresh: Boolean,
    ): Int = saveInvitables(
        target = IRLInvitableIndex.TargetType.DM,
        targetKey = null,
        searchKey = searchKey,
        invitablesJson = invitablesJson,
        isFullRefresh = isFullRefresh,
    )

    suspend fun saveSignUpInvitables(
        searchKey: String,
        invitablesJson: InvitablesJson,
        isFullRefresh: Boolean,
    ): Int = saveInvitables(
        target = IRLInvitableIndex.TargetType.SIGN_UP,
        targetKey = null,
        searchKey = searchKey,
        invitablesJson = invitablesJson,
        isFullRefresh = isFullRefresh,
    )

    /**
     * A null event key falls back to the same empty string that saveInvitables stores for a
     * missing key.
     */
    suspend fun getEventInvitables(
        eventKey: String?,
        searchKey: String,
    ): List<Invitable> = invitableDao.loadInvitables(
        IRLInvitableIndex.TargetType.EVENT,
        eventKey ?: "",
        searchKey,
    )

    suspend fun getDmInvitables(searchKey: String): List<Invitable> = invitableDao.loadInvitables(
        IRLInvitableIndex.TargetType.DM,
        "",
        searchKey,
    )

    /**
     * A null group key becomes an empty string, as it does when saving.
     */
    suspend fun getGroupInvitables(groupKey: String?, searchKey: String): List<Invitable> = invitableDao.loadInvitables(
        IRLInvitableIndex.TargetType.GROUP,
        groupKey ?: "",
        searchKey,
    )

    /**
     * Serves the sign-up rows, stored with an empty target key, in pages.
     */
    fun signUpInvitablesPagingSource(searchKey: String): PagingSource<Int, Invitable> = invitableDao.pageInvitables(
        IRLInvitableIndex.TargetType.SIGN_UP,
        "",
        searchKey,
    )

    fun groupInvitablesPagingSource(
        groupKey: String?,
        searchKey: String,
    ): PagingSource<Int, Invitable> = invitableDao.pageInvitables(
        IRLInvitableIndex.TargetType.GROUP,
        groupKey ?: "",
        searchKey,
    )

    fun signUpInvitablesFlow(searchKey: String): Flow<List<Invitable>> = invitableDao.observeInvitables(
        IRLInvitableIndex.TargetType.SIGN_UP,
        "",
        searchKey,
    )

    /**
     * Member ids, phones and emails are loaded once before mapping. With a null groupId they stay
     * empty, so no item is marked as a member. A user counts as a member when its userId is in the
     * id list. A contact counts as a member when its email or its phone matches.
     */
    suspend fun mapInvitablesToFriendItemWithAttendingStatus(
        groupId: Long?,
        pagingData: PagingData<Invitable>,
        dispatcher: CoroutineDispatcher
    ): PagingData<DataItem> {
        var memberIds = arrayOf<Long>()
        var memberPhones = arrayOf<String>()
        var memberEmails = arrayOf<String>()

        if (groupId != null) {
            memberIds = groupUserDao.getUserIdArray(groupId)
            memberPhones = groupUserDao.getMemberPhones(groupId)
            memberEmails = groupUserDao.getMemberEmails(groupId)
        }
        // Items are mapped on the dispatcher's executor, including the per-contact groupDao
        // lookup. Invitables with neither a user nor a contact become EmptyItem and are then
        // filtered out of the paging data.
        return pagingData.map<Invitable, DataItem>(dispatcher.asExecutor()) { invitable ->
            when {
                invitable.user != null -> FriendItem(
                    Friend.fromUserAccount(invitable.user), memberIds.contains(invitable.user.userId),
                    false, true, false, null, null, -1
                )
                invitable.contact != null -> {
                    val isMember =
                        memberEmails.contains(invitable.contact.irlContact.email) ||
                            memberPhones.contains(invitable.contact.irlContact.phone)
                    val friend = Friend.fromContact(invitable.contact)
                    // The stored group user supplies the selected contact value for the item, and
                    // this is null when no match is found.
                    val associatedGroupUser = groupDao.findGroupUser(groupId, friend)
                    FriendItem(
                        friend, isMember, false, true, false,
                        associatedGroupUser?.contactValueSelected, null, -1
                    )
                }
                else -> EmptyItem()
            }
        } // If not an expected type, return an identifiable object.
            .filter { it !is EmptyItem }
    }
}
