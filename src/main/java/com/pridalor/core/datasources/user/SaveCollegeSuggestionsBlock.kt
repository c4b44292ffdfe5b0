/*
 * Invoking the block writes the held college people group through the database's people group DAO.
 */
package com.pridalor.core.datasources.user

import contacts.PeopleGroup

internal class SaveCollegeSuggestionsBlock(
    private val impl: UserDataSourceImpl,
    private val peopleGroup: PeopleGroup
) {
    suspend operator fun invoke() {
        impl.database.getPeopleGroupDao().savePeopleGroup(peopleGroup)
    }
}
