/*
 * Invoking the block saves the held close-friends people group through the database's people group
 * DAO.
 */
package com.pridalor.core.datasources.user

import contacts.PeopleGroup

internal class SaveCloseFriendsSuggestionBlock(
    private val impl: UserDataSourceImpl,
    private val peopleGroup: PeopleGroup
) {
    suspend operator fun invoke() {
        // The DAO is fetched from the database on each invoke.
        impl.database.getPeopleGroupDao().savePeopleGroup(peopleGroup)
    }
}
