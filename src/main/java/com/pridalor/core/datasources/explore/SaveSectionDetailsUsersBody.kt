/*
 * Stores the IRL users first. It then inserts a copy of the section whose users and contacts are
 * replaced by the given lists, with saveDetails set to true.
 */
package com.pridalor.core.datasources.explore

import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.User

public suspend fun saveSectionDetailsUsersBody(
  _this: ExploreDataSourceImpl,
  irlUsers: List<IRLUser>,
  section: LegacyExploreSection,
  users: ArrayList<User>,
  contacts: ArrayList<Contact>
) {
  _this.getUserDao().insertIrlUsers(irlUsers)
  // The second parameter keeps its default value
  _this.getSectionDao().insertSectionWithDetails(section.copy(users = users, contacts = contacts), saveDetails = true)
}
