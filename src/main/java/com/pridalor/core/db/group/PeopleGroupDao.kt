/*
 * Stores and reads named people groups in Room, each a group row linked to users and contacts
 * through cross-ref rows. JSON input becomes an in-memory PeopleGroup through parsePeopleGroup or
 * the group parser, and savePeopleGroup writes the group row, its users and one cross-ref per
 * member in a transaction. getPeopleGroup loads a group with its members, and the contact lookup
 * and removal overrides act on the group titled "Contacts".
 */
package com.pridalor.core.db.group

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.core.AppFacade
import app.people.FriendLookup
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.extensions.addIfAbsent
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLPeopleGroup
import com.pridalor.core.model.people.IRLPeopleGroupContactCrossRef
import com.pridalor.core.model.people.IRLPeopleGroupParser
import com.pridalor.core.model.people.IRLPeopleGroupUserCrossRef
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.user.Friend
import contacts.PeopleGroup
import contacts.UserJsonContactMapper
import com.google.gson.Gson

@Dao
abstract class PeopleGroupDao(
	private val database: IRLDatabase
) : FriendLookup {

	/** The stored people group of this title ("Contacts", the suggestions), as the repositories look it up. */
	override fun findSuggestion(name: String): PeopleGroup? = getPeopleGroup(peopleGroupTitle = name)

	/** The imported contacts that match the query. */
	override fun findContacts(userId: String): List<Contact> = filterPeopleGroupContacts(userId)

	/** Takes the contact out of the imported contacts; true when a delete ran. */
	override suspend fun checkFriend(friend: Friend): Boolean = removePeopleGroupContact(friend.id)

	/**
	 * One Room transaction covers every parsed group, so an exception part way through rolls back
	 * the groups already saved.
	 */
	@Transaction
	open suspend fun createPeopleGroup(
		map: Map<String, Any?>,
		appFacade: AppFacade,
		event: Gson
	) {
		val peopleGroups = IRLPeopleGroupParser.parseMultiplePeopleGroups(map,appFacade, event)

		peopleGroups.forEach {
			database.peopleGroupDao.savePeopleGroup(it)
		}
	}

	/**
	 * Returns an empty list when no group has that title; otherwise keeps the contacts whose
	 * contains(query) is true.
	 */
	fun filterPeopleGroupContacts(query: String, peopleGroupTitle: String = "Contacts"): List<Contact> {
		return getPeopleGroup(peopleGroupTitle = peopleGroupTitle)?.contacts?.filter { contact ->
			contact.contains(query)
		} ?: emptyList()
	}

	/**
	 * Merges the JSON users into the stored group of that title, or into a new empty one, and
	 * writes nothing to the database; the result can be stored with savePeopleGroup.
	 */
	suspend fun parsePeopleGroup(peopleGroupTitle: String, users: List<UserJson>, appFacade: AppFacade): PeopleGroup {
		val peopleGroup: PeopleGroup = getOrCreatePeopleGroup(peopleGroupTitle = peopleGroupTitle)
		val mutableIRLUsers = ArrayList<IRLUser>(peopleGroup.users)
		val mutableContacts = ArrayList<Contact>(peopleGroup.contacts)

		users.forEach {
			val isContactsFragment = peopleGroupTitle == "Contacts"
			// Under the title "Friends", an entry with signedUp 1 becomes a user and one with
			// signedUp 0 goes to the contact branch; under "Contacts", every entry goes to the
			// contact branch.
			if (!isContactsFragment && it.signedUp == 1) {
				val user = IRLUserParser.parseUser(it, appFacade)
				if (user != null) {
					mutableIRLUsers.addIfAbsent(user)
				}
			} else {
				// Attempt to retrieve a cached contact using the recent contacts DAO
				var contact = database.recentDao.contactFromJson(it)
				if (contact == null) {
					// If no cached entry is found, map it directly from the JSON
					contact = UserJsonContactMapper.INSTANCE.toContact(it, appFacade, false)
				}
				// An entry is dropped when neither the cache nor the mapper gives a contact, or
				// when the contact has neither a phone nor an email.
				if (contact != null && (contact.hasPhones() || contact.hasEmails())) {
					mutableContacts.addIfAbsent(contact)
				}
			}
		}

		return PeopleGroup(peopleGroup.irlPeopleGroup, mutableIRLUsers, mutableContacts)
	}

	private fun getOrCreatePeopleGroup(peopleGroupTitle: String): PeopleGroup {
		return getPeopleGroup(peopleGroupTitle = peopleGroupTitle) ?: PeopleGroup(IRLPeopleGroup(peopleGroupTitle), emptyList(), emptyList())
	}

	@Transaction
	open fun removePeopleGroupContact(contactId: Long?, peopleGroupTitle: String = "Contacts"): Boolean {
		// A null id returns false without any query; any other id returns true, even when no link
		// row matched.
		return if (contactId != null) {
			database.peopleGroupDao.deletePeopleGroupContact(peopleGroupTitle, contactId)
			true
		} else {
			false
		}
	}

	/**
	 * The group row and the users are written before the cross-refs, and each cross-ref is keyed
	 * by the group title and the member's id.
	 */
	@Transaction
	open fun savePeopleGroup(peopleGroup: PeopleGroup) {
       insertPeopleGroup(peopleGroup.irlPeopleGroup)
		database.userDao.replaceUsers(peopleGroup.users)

		peopleGroup.users.forEach { user ->
           database.peopleGroupDao.insertPeopleGroupUserCrossRef(
               IRLPeopleGroupUserCrossRef(
                   peopleGroup.irlPeopleGroup.peopleGroupTitle,
                   user.id
               )
           )
       }

		peopleGroup.contacts.forEach { contact ->
			database.peopleGroupDao.insertPeopleGroupContactCrossRef(
				IRLPeopleGroupContactCrossRef(
					peopleGroup.irlPeopleGroup.peopleGroupTitle,
					contact.irlContact.id
				)
			)
		}

	}

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insertPeopleGroupUserCrossRef(
		join: IRLPeopleGroupUserCrossRef
	)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insertPeopleGroupContactCrossRef(
		join: IRLPeopleGroupContactCrossRef
	)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insertPeopleGroup(group: IRLPeopleGroup)

	/**
	 * Reads the group row and its members in one transaction; returns null when the title is not
	 * stored.
	 */
	@Transaction
	@Query("SELECT * FROM irl_people_groups WHERE peopleGroupTitle = :peopleGroupTitle")
    abstract fun getPeopleGroup(peopleGroupTitle: String): PeopleGroup?

    @Transaction
    @Query("SELECT * FROM irl_people_groups WHERE peopleGroupTitle IN (:peopleGroupTitles)")
    abstract fun getPeopleGroups(peopleGroupTitles: List<String>): List<PeopleGroup>

	@Query("DELETE FROM irl_people_groups WHERE peopleGroupTitle = :id")
	abstract fun deletePeopleGroup(id: Long)

	@Query("DELETE FROM peopleGroupUser WHERE userId = :userId")
	abstract fun deleteUserGroup(userId: Long)

	/**
	 * Removes only the link between the contact and the group, not the contact row.
	 */
	@Query("DELETE FROM irl_people_group_contact_cross_ref WHERE group_title = :id AND contact_id = :contactId")
	abstract fun deletePeopleGroupContact(id: String, contactId: Long)

}
